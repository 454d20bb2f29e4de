/*
 * Opens the "url" intent extra in a WebView with JavaScript, zoom and a loading dialog, and lets
 * the back key walk the page history before closing.
 */
package com.pelvolio.device;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.pelvolio.common.R;

public class WebViewActivity extends BaseActivity {

	WebView webView;

	@Override
	public void onCreate(Bundle state) {
		super.onCreate(state);
		setContentView(R.layout.webview);
		// The starting intent must carry extras; a missing "url" only skips the load.
		String url = getIntent().getExtras().getString("url");

		webView = (WebView) findViewById(R.id.webView);
		webView.getSettings().setJavaScriptEnabled(true);
		// 设置可以支持缩放
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setSupportZoom(true);
		webView.setWebViewClient(new LoadingWebViewClient(this));
		// 扩大比例的缩放
		webView.getSettings().setUseWideViewPort(true);
		// Starts zoomed out to 20 percent, and overview mode then fits the page to the view's
		// width.
		webView.setInitialScale(20);
		webView.getSettings().setLoadWithOverviewMode(true);
		// 透明
		webView.setBackgroundColor(0);
		webView.setWebViewClient(new LoadingWebViewClient(this));
		if (url != null) {
			webView.loadUrl(url);
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first steps through the page history; only when none is left does it close the
		// activity.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		if (keyCode == KeyEvent.KEYCODE_BACK)
			finish();
		return super.onKeyDown(keyCode, event);
	}

}
