/*
 * Builds and shows a two-button alert dialog from the caller's texts and listeners. A null
 * listener makes its button simply close the dialog.
 */
package com.pelvolio.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Dialogs of the UnionPay payment flow.
 */
public class UPPayUtils {
	public static void showAlertDlg(Context context, CharSequence title, CharSequence message,
			CharSequence ok, DialogInterface.OnClickListener onOk, CharSequence cancel,
			DialogInterface.OnClickListener onCancel) {
		new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setPositiveButton(ok, onOk).setNegativeButton(cancel, onCancel).show();
	}
}
