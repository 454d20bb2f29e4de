/*
 * Dialog initializer that fills the dialog's text field with the modify-nickname title followed by
 * the current user's name.
 */
package com.pelvolio.device;

import android.app.AlertDialog;
import android.view.View;

import com.pelvolio.model.AppGlobals;
import com.pelvolio.util.CustomDialog.Initializer;
import com.pelvolio.util.UI;

class NameDialogInitializer implements Initializer {

	final MemberInfoActivity activity;

	NameDialogInitializer(MemberInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void init(AlertDialog.Builder builder, View view) {
		// The name comes from the session's current user, not from the member shown by the
		// activity.
		String name = activity.getString(R.string.dialog_title_modify_nickname)
				+ AppGlobals.session.currentUser.Name;
		UI.setEText(view, R.id.txtHostMsg_Text, name);
	}
}
