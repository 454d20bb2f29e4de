/*
 * Shows the splash screen, clears any saved token, records the device id and hands the startup
 * decisions to a background StartupThread. The result of a background login either opens the main
 * screen or falls back to the login screen.
 */
package com.pelvolio.device;

import android.os.Bundle;
import android.os.Looper;

import com.pelvolio.app.AppConfig;
import com.pelvolio.common.LoginRequest;
import com.pelvolio.common.TaskResult;
import com.pelvolio.device.op.Login;
import com.pelvolio.util.MyAsyncTask;
import com.pelvolio.util.U;

public class SplashActivity extends BaseActivity {
	final void login(String code, String password) {
		// login runs on StartupThread, which has no message loop of its own; prepare gives it one,
		// and loop then blocks that thread, so this must be called at most once per thread.
		Looper.prepare();
		LoginRequest request = new LoginRequest();
		request.UserCode = code;
		request.Password = password;
		request.Udid = U.getUdid(this);
		new MyAsyncTask(this, Login.class,false).run(request);
		Looper.loop();
	}

	@Override
	public void onTaskResult(Class taskClass, TaskResult result) {
		super.onTaskResult(taskClass, result);
		if (taskClass == Login.class) {
			if (result.code == 0) {
				appManager.loginSuccess(result);
				appManager.goMain();
				setResult(RESULT_OK);
				finish();
			} else
				openActivity(LoginActivity.class, 2131361796);
		}
	}

	@Override
	public void onCreate(Bundle state) {
		super.onCreate(state);
		setContentView(R.layout.splash);
		removePref("token");

		AppConfig.udid = U.getUdid(this);

		new StartupThread(this).start();
	}

}
