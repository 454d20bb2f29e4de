/*
 * Login screen. login checks that both fields are filled, builds a request with the device udid
 * and runs the Login task. On code 0, appManager sets up the session, prefs store or remove the
 * credentials according to the remember box, and the main screen opens. Code 10020 shows a failure
 * toast. onStart refills the user and, if remembered, the password from prefs.
 */
package com.pelvolio.device;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.pelvolio.common.LoginRequest;
import com.pelvolio.common.TaskResult;
import com.pelvolio.device.op.Login;
import com.pelvolio.util.MyAsyncTask;
import com.pelvolio.util.U;
import com.pelvolio.util.UI;

public class LoginActivity extends EngineerModeActivity implements
		View.OnClickListener {

	@Override
	public void onTaskResult(Class taskClass, TaskResult result) {
		super.onTaskResult(taskClass, result);

		if (taskClass == Login.class) {
			if (result.code == 0) {
				// The credentials are read back from the input fields when the result arrives, not
				// from the request that was sent.
				String user = getViewText(R.id.txtUser);
				String pwd = getViewText(R.id.txtPassword);
				appManager.loginSuccess(result);

				CheckBox checkbox = (CheckBox) findViewById(R.id.cbRememberPassword);
				boolean checked = checkbox.isChecked();
				putPref("rememberPassword", checked);
				// Unchecking the box removes any stored user and password, so the next onStart
				// leaves both fields as laid out.
				if (checked) {
					putPref("usercode", user);
					putPref("password", pwd);
				} else {
					removePref("usercode");
					removePref("password");
				}

				appManager.goMain();
				setResult(RESULT_OK);
				finish();
			} else if (result.code == 10020) { // login data rejected
				UI.showToast(this, R.string.msgLoginFailInfo);
			}
		}
	}

	public void forgotPassword(View v) {
		Intent intent = new Intent(this, ForgotPasswordActivity.class);
		intent.putExtra("title", getText(R.string.titleForgotPassword));
		startActivity(intent);
	}

	public void login(View v) {
		String user = getViewText(R.id.txtUser);
		String pwd = getViewText(R.id.txtPassword);
		// An empty user or password returns without any message.
		if ("".equals(user) || "".equals(pwd)) {
			return;
		}

		LoginRequest request = new LoginRequest();
		request.UserCode = user;
		request.Password = pwd;
		request.Udid = U.getUdid(this);
		new MyAsyncTask(this, Login.class).run(request, true);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ivLarge:
			fillPlaceholder(v);
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_login);

		hideView(R.id.txtTaskDockBadge);
		hideView(R.id.txtNewReplyBadge);

		appManager.checkVersion(false);

		findViewById(R.id.ivLarge).setOnClickListener(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back exits the whole app and consumes the key; other keys go to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exitApp(true);
		} else {
			return super.onKeyDown(keyCode, event);
		}
		return true;
	}

	@Override
	public void onStart() {
		super.onStart();

		String user = prefs.getString("usercode", "");
		String pwd = prefs.getString("password", "");
		boolean checked = prefs.getBoolean("rememberPassword", false);
		// A stored empty user leaves the field as laid out.
		if (!"".equals(user)) {
			((EditText) findViewById(R.id.txtUser)).setText(user);
		}

		((CheckBox) findViewById(R.id.cbRememberPassword)).setChecked(checked);
		// The password is refilled only when remember was checked at the last successful login.
		if (checked) {
			((EditText) findViewById(R.id.txtPassword)).setText(pwd);
		}

	}

	public void register(View v) {
		openActivity(RegisterActivity.class, R.string.titleRegister);
	}

}
