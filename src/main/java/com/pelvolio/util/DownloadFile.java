package com.pelvolio.util;

import android.os.AsyncTask;

import com.pelvolio.device.DownloadActivity;

/**
 * Hands an address to the activity's download, which installs the file once it is complete.
 */
public class DownloadFile extends AsyncTask<String, Void, String> {
	private final DownloadActivity activity;

	public DownloadFile(DownloadActivity activity) {
		this.activity = activity;
	}

	@Override
	protected String doInBackground(String... urls) {
		// Does no work in the background; it only passes the first address through, so
		// startDownload runs on the main thread in onPostExecute.
		return urls[0];
	}

	@Override
	protected void onPostExecute(String url) {
		activity.startDownload(url);
	}
}
