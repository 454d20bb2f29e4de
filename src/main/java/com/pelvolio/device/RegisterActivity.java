/*
 * Signs up a new member in two chains of background tasks, each started by a button. getVerifyCode
 * checks the mobile number, starts the countdown and looks the number up. If no member has it, an
 * SMS code is requested. register checks the form fields, then the company code. If that is valid,
 * it checks the mobile number against the invite code field. The agreements are shown on first
 * use, and then Register is sent with registerData. A success dialog with id 1 closes the screen.
 */
package com.pelvolio.device;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.pelvolio.model.RegisterData;
import com.pelvolio.common.TaskResult;
import com.pelvolio.device.op.AskMobileVerifyCode;
import com.pelvolio.device.op.CheckMobileVerifyCode;
import com.pelvolio.device.op.GetCompanyInfo;
import com.pelvolio.device.op.GetMemberByMobile;
import com.pelvolio.device.op.Register;
import com.pelvolio.util.MyAsyncTask;
import com.pelvolio.util.MyRow;
import com.pelvolio.util.UI;

public class RegisterActivity extends CountdownActivity {
    /**
     * Filled by register() and sent later by save(), which may run only after AgreementsActivity
     * returns.
     */
    private RegisterData registerData = new RegisterData();
    private String inviteCode;

    /**
     * An empty number returns false with no message. A badly formed one shows the mobile_no error.
     */
    private boolean isValidMobile(String mobile) {
        if (!"".equals(mobile)) {
            if (!UI.checkMobile(mobile)) {
                UI.showError(this, R.string.mobile_no);
            } else {
                return true;
            }
        }

        return false;
    }

    private void save() {
        new MyAsyncTask(this, Register.class).run(registerData);
    }

    @Override
    public void onDialogResult(int id, Object data) {
        super.onDialogResult(id, data);
        // Id 1 is the success dialog shown after Register, so closing it ends this screen.
        if (id == 1) {
            finish();
        }
    }

    @Override
    public void onTaskResult(Class taskClass, TaskResult result) {
        if (taskClass == GetMemberByMobile.class) {
            if (result.code == 0) {
                MyRow row = (MyRow) result.data;
                if (row != null) {
                    UI.showError(this, R.string.mobile_no_exist);
                    // The number is already taken. Resetting the countdown button lets the user
                    // change it and try again.
                    super.resetButton();
                } else {
                    new MyAsyncTask(this, AskMobileVerifyCode.class).run(getViewText(R.id.mobileNo), "Register");
                }
            }
        } else if (taskClass == AskMobileVerifyCode.class) {
            if (result.code == 0) {
                Toast.makeText(this, R.string.can_register, Toast.LENGTH_LONG).show();
            } else // a sent code keeps the countdown running
                super.resetButton();
        } else if (taskClass == CheckMobileVerifyCode.class) {
            if (result.code == 0) {
                // The agreements are read and agreed to once, before the first registration.
                if (prefs.contains("read_agreements")) {
                    save();
                } else {
                    Bundle extras = new Bundle();
                    extras.putString("from", "register");
                    // Request code 2 ties the reply to the save() call in onActivityResult.
                    openActivityForResult(AgreementsActivity.class, R.string.agreements, extras, 2);
                }
            } else {
                UI.showToast(this, R.string.invalid_verify_code);
            }
        } else if (taskClass == Register.class) {
            if (result.code == 0) {
                UI.showInfo(this, R.string.register_success, 1);
            } else {
                UI.showToast(this, R.string.invalid_register_data);
            }
        } else if (taskClass == GetCompanyInfo.class) {
            if (result.code == 0) {
                if (result.data != null) {
                    // The company code matched, so the mobile number and invite code are checked
                    // next.
                    new MyAsyncTask(this, CheckMobileVerifyCode.class).run(registerData.MobileNo, inviteCode);
                } else {
                    UI.showToast(this, R.string.invalid_comp_code);
                }
            }
        }
    }

    public void getVerifyCode(View view) {
        String mobileNo = getViewText(R.id.mobileNo);
        if (isValidMobile(mobileNo)) {
            // The countdown starts before the lookup. Later results decide whether the button is
            // reset.
            startCountdown();
            new MyAsyncTask(this, GetMemberByMobile.class).run(mobileNo);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // save() runs only when the agreements screen returns RESULT_OK for request 2.
            // Otherwise the user stays on the form.
            if (requestCode == 2) {
                save();
            }
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.registration);
        // Sets the inherited codeButton from the layout, which needs setContentView to have run
        // first.
        codeButton = (Button) findViewById(R.id.codeButton);
    }

    public void register(View view) {
        registerData.MobileNo = getViewText(R.id.mobileNo);
        registerData.Password = getViewText(R.id.password);
        registerData.Name = getViewText(R.id.name);
        registerData.CompCode = getViewText(R.id.compCode);
        inviteCode = getViewText(R.id.inviteCode);
        // Fields are checked in order, and the first empty one shows its own error. The company
        // code must also pass the server check before any other task starts.
        if (isValidMobile(registerData.MobileNo)) {
            if ("".equals(registerData.Name)) {
                UI.showError(this, R.string.name);
            } else if ("".equals(registerData.Password)) {
                UI.showError(this, R.string.password);
            } else if ("".equals(registerData.CompCode)) {
                UI.showError(this, R.string.comp_code);
            } else if ("".equals(inviteCode)) {
                UI.showError(this, R.string.invite_code);
            } else {
                new MyAsyncTask(this, GetCompanyInfo.class).run(registerData.CompCode);
            }
        }
    }

    public void showRateTips(View view) {
        showPopup(R.layout.comp_code_tips, findViewById(R.id.compCode));
    }
}
