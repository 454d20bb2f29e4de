/*
 * Password reset by mobile number, in two user steps. getVerifyCode first checks through
 * GetMemberByMobile that a member has the number, then calls startCountdown and asks for a code
 * with the "ResetPassword" purpose. submit checks the code with CheckMobileVerifyCode, and only on
 * success sends the new password through ForgotPassword. Success shows a dialog with request code
 * 200, whose result opens LoginActivity and closes this screen.
 */
package com.pelvolio.device;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.pelvolio.common.TaskResult;
import com.pelvolio.device.op.AskMobileVerifyCode;
import com.pelvolio.device.op.CheckMobileVerifyCode;
import com.pelvolio.device.op.ForgotPassword;
import com.pelvolio.device.op.GetMemberByMobile;
import com.pelvolio.util.MyAsyncTask;
import com.pelvolio.util.UI;

public class ForgotPasswordActivity extends CountdownActivity {
    @Override
    public void onDialogResult(int requestCode, Object tag) {
        super.onDialogResult(requestCode, tag);
        if (requestCode == 200) {
            openActivity(LoginActivity.class, getString(2131361796));
            finish();
        }
    }

    @Override
    public void onTaskResult(Class cls, TaskResult taskResult) {
        super.onTaskResult(cls, taskResult);
        if (cls == GetMemberByMobile.class) {
            if (taskResult.code == 0) {
                // Success with no data means no member has this number, so no countdown starts and
                // no code is requested.
                if (taskResult.data == null) {
                    UI.showError(this, 2131361952);
                    return;
                }
                startCountdown();
                new MyAsyncTask(this, AskMobileVerifyCode.class).run(getViewText(R.id.txtMobile), "ResetPassword");
            }
        } else if (cls == AskMobileVerifyCode.class) {
            // The button is reset only when no code was sent; a sent code keeps the countdown.
            if (taskResult.code == 0) {
                Toast.makeText(this, 2131361885, Toast.LENGTH_LONG).show();
            } else
                resetButton();
        } else if (cls == CheckMobileVerifyCode.class) {
            if (taskResult.code == 0) {
                // Mobile and password are read again here, when the check succeeds, not taken from
                // the values read in submit.
                new MyAsyncTask(this, ForgotPassword.class).run(getViewText(R.id.txtMobile), getViewText(R.id.txtPwd));
            } else {
                UI.showInfo(this, 2131361883);
            }
        } else if (cls == ForgotPassword.class) {
            if (taskResult.code == 0) {
                UI.showInfo(this, 2131361953, 200);
            } else {
                UI.showToast(this, 2131361844);
            }
        }
    }

    public void getVerifyCode(View view) {
        String mobile = getViewText(R.id.txtMobile);
        if ("".equals(mobile)) {
            UI.showError(this, 2131361951);
        } else {
            new MyAsyncTask(this, GetMemberByMobile.class).run(mobile);
        }
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2130903067);
        // Stores the code button in the codeButton field inherited from CountdownActivity.
        this.codeButton = (Button) findViewById(R.id.btnGetCode);
    }

    public void submit(View view) {
        String mobile = getViewText(R.id.txtMobile);
        String code = getViewText(R.id.txtMobile_code);
        String password = getViewText(R.id.txtPwd);
        // Only code and password are checked for emptiness; the mobile is sent as typed.
        if ("".equals(code) || "".equals(password)) {
            UI.showError(this, 2131361951);
        } else {
            new MyAsyncTask(this, CheckMobileVerifyCode.class).run(mobile, code);
        }
    }
}
