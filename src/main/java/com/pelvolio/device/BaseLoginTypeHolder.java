/*
 * Base for login views: holds the activity and returns the public loginType field, which
 * subclasses set.
 */
package com.pelvolio.device;

public abstract class BaseLoginTypeHolder implements LoginView {
	protected BaseActivity activity;
	public int loginType;

	public BaseLoginTypeHolder(BaseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public int getLoginType() {
		return this.loginType;
	}
}
