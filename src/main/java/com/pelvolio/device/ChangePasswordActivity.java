/*
 * Lets the signed-in user set a new password. save checks both fields, then runs the
 * ChangePassword task with the user's ID. On success, onTaskResult removes the stored password
 * pref and shows a success dialog tagged 1. onDialogResult closes the screen for that code.
 */
package com.pelvolio.device;

import android.os.Bundle;
import android.view.View;

import com.pelvolio.model.AppGlobals;
import com.pelvolio.common.TaskResult;
import com.pelvolio.device.op.ChangePassword;
import com.pelvolio.util.MyAsyncTask;
import com.pelvolio.util.UI;

public class ChangePasswordActivity extends BaseActivity {
	
	@Override
	public void onDialogResult(int requestCode, Object tag) {
		super.onDialogResult(requestCode, tag);
		
		if (requestCode == 1) {
			this.finish();
		}
	}

	@Override
	public void onTaskResult(Class taskClass, TaskResult result) {
		super.onTaskResult(taskClass, result);
		if (taskClass == ChangePassword.class) {
			if (result.code == 0) {
				// The stored password pref is removed only when the task returns code 0.
				this.removePref("password");
				UI.showSuccess(this, R.string.success_password, 1);
			} else {
				UI.showError(this, R.string.error_operation);
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    this.setContentView(R.layout.password);
	    
	    this.setViewText(R.id.user_text, AppGlobals.session.currentUser.Name);
	}
	
	public void save(View view) {
		String password = this.getViewText(R.id.password);
		String confirmPassword = this.getViewText(R.id.password_confirm);
		
		// If either field is empty, nothing happens and no message is shown.
		if ("".equals(password) || "".equals(confirmPassword)) {
			return;
		}
		
		// Mismatched entries stop here, before any server call.
		if (!password.equals(confirmPassword)) {
			UI.showError(this, R.string.error_password_notmatch);
			return;
		}
		
		new MyAsyncTask(this, ChangePassword.class).run(
				AppGlobals.session.currentUser.ID,
				password
				);
	}

}
