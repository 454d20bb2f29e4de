/*
 * Callbacks a login screen implements: login and version checks, server choice, success handling,
 * opening main, and restoring saved state.
 */
package com.pelvolio.device;

import com.pelvolio.common.TaskResult;

public interface LoginView {
	
	void checkLogin(int type);
	
	void checkVersion(boolean defaultTask);

	void openLoginActivity();
	
	int getLoginType();
	
	void setServerType(int type);
	
	void loginSuccess(TaskResult result);

	void goMain();

	void processAsyncResult(Class task, TaskResult result);
	
	void restoreVars();
}
