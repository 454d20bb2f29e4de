/*
 * Handles the download-complete broadcast for the download the owning DownloadActivity started. It
 * looks the download up in the activity's DownloadManager and closes the activity's progress
 * dialog. If the download succeeded, it opens the downloaded file with the Android package-archive
 * type so the system can install it.
 */
package com.pelvolio.device;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

public class ApkInstallReceiver extends BroadcastReceiver {
	
	/**
	 * Supplies downloadId, downloadManager and progressDialog, which are read again on every
	 * broadcast.
	 */
	final DownloadActivity activity;
	
	public ApkInstallReceiver(DownloadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		long id = bundle.getLong(DownloadManager.EXTRA_DOWNLOAD_ID,-1);
		// A missing extra gives -1, and broadcasts for any other download are ignored here.
		if (id == activity.downloadId) {
			/* 创建文件查询条件对象 */
			DownloadManager.Query query = new DownloadManager.Query();
			query.setFilterById(id);			
			/* 通过downloadManager删选文件 */
			Cursor c = activity.downloadManager.query(query);
			// The dialog is dismissed whether the download succeeded or failed.
			if (activity.progressDialog != null) {
				activity.progressDialog.dismiss();
			}
			// moveToFirst is false on an empty cursor, so an unknown id installs nothing.
			if (c.moveToFirst() && c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL) {
				/* 获取文件uri */
				String path = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
				/* 安装apk */
				Intent installIntent = new Intent(Intent.ACTION_VIEW);
				// The activity is started from a receiver's context rather than an activity, which
				// requires this flag.
				installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				installIntent.setDataAndType(Uri.parse(path),"application/vnd.android.package-archive");
				context.startActivity(installIntent);
			}
			// The cursor is closed on both the success and the failure path.
			c.close();
		}
	}
}
