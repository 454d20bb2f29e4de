/*
 * After a one-second pause, applies the saved server type (default 2), then sends the first launch
 * to the guide and later launches to auto-login or the login screen.
 */
package com.pelvolio.device;

class StartupThread extends Thread {
	final SplashActivity activity;

	StartupThread(SplashActivity parent) {
		this.activity = parent;
	}

	@Override
	public void run() {
		// show splash screen for 1 second
		try {
			Thread.sleep(1000);
		} catch (Exception er) {
		}

		int type = activity.prefs.getInt("serverType", 2);
		activity.appManager.setServerType(type);
		if (!activity.prefs.getBoolean("seenGuide", false)) {
			// first time for user enter Guide activity
			activity.putPref("seenGuide", true);
			activity.openActivity(GuideActivity.class, "");

		} else {
			String code = activity.prefs.getString("usercode", "");
			String password = activity.prefs.getString("password", "");
			// If either stored credential is missing, including after logout clears them, the user
			// logs in by hand.
			if (code.equals("") || password.equals(""))
				activity.openActivity(LoginActivity.class, R.string.login_with_email);
			else{
				// 使用后台线程登录
				activity.login(code, password);
			}
		}
	}
}
