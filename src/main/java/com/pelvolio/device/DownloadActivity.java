/*
 * Queues a file download through the system DownloadManager into the public Downloads folder and
 * shows a waiting dialog when it starts. The completion receiver is built in onCreate and
 * registered only between onResume and onPause, so download-complete broadcasts that arrive while
 * the activity is paused do not reach it.
 */
package com.pelvolio.device;

import android.app.DownloadManager;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import com.pelvolio.util.WaitingDialog;

import java.io.File;

public class DownloadActivity extends BaseActivity {

	DownloadManager downloadManager;
	long downloadId;
	WaitingDialog progressDialog;
	private IntentFilter completeFilter;
	private ApkInstallReceiver completeReceiver;

	public void startDownload(String remoteApp){
		this.progressDialog = new WaitingDialog(this);
		this.progressDialog.show();
		// The local file name is everything after the last slash; a url ending in /app.apk saves
		// as app.apk, and a url without a slash uses the whole string.
		String localName = remoteApp.substring(remoteApp.lastIndexOf('/') + 1);
		File mobileFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
		mobileFolder.mkdir();
		downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
		Uri downloadUri = Uri.parse(remoteApp);
		DownloadManager.Request request = new DownloadManager.Request(downloadUri);
		request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
		request.setShowRunningNotification(true);
		request.setVisibleInDownloadsUi(true);
		request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, localName);
		downloadId = downloadManager.enqueue(request);
	}
	
	@Override
	protected void onCreate(Bundle savedState) {
		super.onCreate(savedState);
		this.completeFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        completeReceiver = new ApkInstallReceiver(this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		unregisterReceiver(this.completeReceiver);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		registerReceiver(completeReceiver, completeFilter);
	}
}
