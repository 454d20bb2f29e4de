/*
 * Fetches a transaction string off the UI thread, then passes it on to a payment call on the UI
 * thread. onPreExecute shows a progress dialog that cannot be cancelled. doInBackground picks one
 * of two request operations and stores the returned string in tn. onPostExecute either replaces
 * the progress dialog with an error message, or dismisses it and passes tn and mMode on. When that
 * call's return code means the plugin is missing or outdated, the user is offered an install,
 * either as a download or from a bundled asset.
 */
package com.pelvolio.util;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.os.AsyncTask;

import com.b.a;
import com.pelvolio.common.TaskResult;
import com.pelvolio.common.R;
import com.pelvolio.device.BaseActivity;
import com.pelvolio.device.DownloadActivity;
import com.pelvolio.device.op.GetUpPayAmountString;
import com.pelvolio.device.op.GetUpPayString;

import java.util.HashMap;
import java.util.Map;

public class InitPayTask extends AsyncTask {

	public static final String USE_TEST_MODE = "UseTestMode";

	public static final String SYS_PROVIDE = "SysProvide";

	public static final String SP_ID = "SpId";

	public static final String SECURITY_CHIP_TYPE = "SecurityChipType";

	public static final String PAY_DATA = "PayData";

	private static final int PLUGIN_NOT_INSTALLED = -1;

	private static final int PLUGIN_NEED_UPGRADE = 2;

	private AlertDialog dialog;

	protected BaseActivity hostContext;

	protected Map msgs = new HashMap();

	private String mMode = "00";

	String url = "https://app.payhost.example/app/android/UPPayPluginEx.apk";

	protected String tn;

	public InitPayTask(BaseActivity c) {
		hostContext = c;
	}

	@Override
	protected String doInBackground(Object... objects) {
		String err = null;
		try {
			TaskResult r = new TaskResult();
			// objects[0] must be a Boolean, and the whole array is forwarded to the chosen
			// operation. When it is false, a request is made only if objects[1] is a String;
			// otherwise r stays an empty TaskResult and tn keeps its previous value.
			if ((Boolean) objects[0]) {
				r = new GetUpPayString(hostContext).execute(objects);
			} else {
				if (objects[1] instanceof String) {
					r = new GetUpPayAmountString(hostContext).execute(objects);
				}
			}
			if (r.data != null) {
				tn = (String) r.data;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			// A null return means success, and an exception message becomes the error text that
			// onPostExecute shows.
			err = ex.getMessage();
		}
		return err;
	}

	@Override
	protected void onPostExecute(Object s) {
		// Bridges the untyped AsyncTask callback to the typed overload below.
		onPostExecute((String) s);
	}

	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		if (result != null) {
			// A message longer than 118 characters is cut to 118 plus an ellipsis, so a
			// 200-character message is shown as 121 characters.
			if (result.length() > 118) {
				result = result.substring(0, 118) + "...";
			}
			dialog.dismiss();

			dialog = new AlertDialog(hostContext) {
			};
			dialog.setTitle(R.string.error);
			dialog.setMessage(result);
			dialog.setButton(hostContext.getText(android.R.string.ok),
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.dismiss();
						}
					});
			dialog.show();
			dialog.setCancelable(false);
			return;
		}
		if (dialog.isShowing()) {
			dialog.dismiss();
		}

		// The return code from this call decides whether the install prompt below appears.
		int retCode = a.a(hostContext, null, null, tn,
				mMode);
		if (retCode == PLUGIN_NEED_UPGRADE || retCode == PLUGIN_NOT_INSTALLED) {
			OnClickListener installListener = new OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					if (dialog instanceof AlertDialog) {
						// A DownloadActivity host downloads the package from url, and any other
						// host installs the copy bundled in the assets.
						if (hostContext instanceof DownloadActivity) {
							((DownloadActivity) hostContext).startDownload(url);
						} else {
							RowUtil.runAssetsApk(hostContext,
									"UPPayPluginEx.apk");
						}
					}
				}
			};

			OnClickListener cancelListener = new OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					if (dialog instanceof AlertDialog) {

					}
				}
			};
			CharSequence msg = hostContext.getText(R.string.unionpay_plugin_required);

			UPPayUtils.showAlertDlg(hostContext, null, msg, hostContext
					.getText(android.R.string.ok), installListener, hostContext
					.getText(android.R.string.cancel), cancelListener);
		}
	}

	@Override
	protected void onPreExecute() {
		dialog = new AlertDialog(hostContext) {
		};
		dialog.setTitle(R.string.prompt);
		dialog.setMessage(hostContext.getText(R.string.get_order_info));
		dialog.setCancelable(false);
		dialog.show();

		// These codes are mapped to message resources before the background work starts.
		msgs.put(10001, R.string.operation_failed);
		msgs.put(10098, R.string.illegal_access);
		msgs.put(10099, R.string.unexpected_error);
	}
}
