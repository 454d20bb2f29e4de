/*
 * Shows a waiting dialog while a WebView page loads, dismisses it when the page finishes or fails,
 * and keeps every link inside the same WebView.
 */
package com.pelvolio.device;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelvolio.util.WaitingDialog;

public class LoadingWebViewClient extends WebViewClient {
	private WaitingDialog loadingDialog;
	private Context context;

	public LoadingWebViewClient(Context context) {
		this.context = context;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		// Relies on onPageStarted having run first, since that is where loadingDialog is created.
		this.loadingDialog.dismiss();
	}

	@Override
	public void onPageStarted(WebView view, String url,
			Bitmap favicon) {
		// A new page start, such as a redirect, closes the previous dialog first, so a second
		// start does not leave the first one open.
		if (this.loadingDialog != null)
			this.loadingDialog.dismiss();
		this.loadingDialog = new WaitingDialog(this.context);
		this.loadingDialog.show();
	}

	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		this.loadingDialog.dismiss();
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view,
			String url) {
		view.loadUrl(url);
		return true;
	}
}
