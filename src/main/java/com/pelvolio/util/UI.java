/*
 * Wraps toasts and alert dialogs that report back to a BaseActivity, plus resource and view
 * lookups. Every message dialog goes through showMessage, which calls onDialogResult on every
 * dismissal, using code 0 when the caller gave none. Confirmation dialogs call back only from OK,
 * and pass along the caller's tag.
 */
package com.pelvolio.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.pelvolio.common.R;
import com.pelvolio.device.BaseActivity;

/**
 * Toasts, message dialogs and view lookups. Closing a dialog raised with a request code, or
 * pressing OK on a confirmation, calls the activity's onDialogResult with that code.
 */
public class UI {
	public static void showToast(Context context, int message) {
		// Uses the short toast duration by default.
		showToast(context, message, Toast.LENGTH_SHORT);
	}

	public static void showToast(Context context, int message, int duration) {
		Toast.makeText(context, message, duration).show();
	}

	public static void showInfo(Context context, int message) {
		showInfo(context, message, 0);
	}

	public static void showInfo(Context context, int message, int requestCode) {
		// The titles differ by kind: info dialogs use prompt, success dialogs use message, and
		// error and invalid-input dialogs use error.
		showMessage(context, R.string.prompt, context.getString(message), requestCode);
	}

	public static void showSuccess(Context context, int message, int requestCode) {
		showMessage(context, R.string.message, context.getString(message), requestCode);
	}

	public static void showError(Context context, int message) {
		showMessage(context, R.string.error, context.getString(message), 0);
	}

	public static void showInvalid(Context context, int fieldLabel) {
		showMessage(context, R.string.error,
				context.getString(R.string.invalid_input) + ": " + context.getString(fieldLabel), 0);
	}

	private static void showMessage(final Context context, int title, String message,
			final int requestCode) {
		// The OK button has no listener of its own. Closing by OK or by back fires the same
		// dismiss callback with a null tag, and a context that is not a BaseActivity gets no
		// callback.
		new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setPositiveButton(android.R.string.ok, null)
				.setOnDismissListener(new DialogInterface.OnDismissListener() {
					public void onDismiss(DialogInterface dialog) {
						if (context instanceof BaseActivity)
							((BaseActivity) context).onDialogResult(requestCode, null);
					}
				}).show();
	}

	public static void showOKCancel(BaseActivity activity, int requestCode, int message, int title) {
		showOKCancel(activity, requestCode, message, title, null);
	}

	public static void showOKCancel(BaseActivity activity, int requestCode, int message, int title,
			Object tag) {
		showOKCancel(activity, requestCode, activity.getString(message), activity.getString(title), tag);
	}

	public static void showOKCancel(final BaseActivity activity, final int requestCode,
			String message, String title, final Object tag) {
		new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Cancel and the back key close the dialog with no callback, so only OK
						// reaches onDialogResult.
						activity.onDialogResult(requestCode, tag);
					}
				}).setNegativeButton(android.R.string.cancel, null).show();
	}

	/**
	 * Eleven digits starting with 1.
	 */
	public static boolean checkMobile(String mobile) {
		// matches requires the whole string to fit, so "13800000001" passes while a twelve-digit
		// string or one with spaces fails. A null mobile throws.
		return mobile.matches("1\\d{10}");
	}

	public static Bitmap getBitmap(Context context, int res) {
		return BitmapFactory.decodeResource(context.getResources(), res);
	}

	public static int getId(Context context, String name, String type) {
		// getIdentifier returns 0 when no resource of that name and type exists.
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}

	public static void setEText(View view, int id, CharSequence text) {
		((TextView) view.findViewById(id)).setText(text);
	}

	public static String getEText(View view, int id) {
		// The view must be a TextView or a subclass such as EditText, or the cast throws.
		return ((TextView) view.findViewById(id)).getText().toString();
	}
}
