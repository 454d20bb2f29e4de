/*
 * Shows the agreements page from the configured base URL in a web view. Agreeing stores a
 * read_agreements flag and returns RESULT_OK. Disagreeing clears the flag and closes without
 * setting a result.
 */
package com.pelvolio.device;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.pelvolio.app.AppConfig;

public class AgreementsActivity extends BaseActivity {
	
	public void agree(View view) {
		this.putPref("read_agreements", true);
		this.setResult(RESULT_OK);
		this.finish();
	}
	
	public void disagree(View view) {
		if (this.prefs.contains("read_agreements")) {
			this.removePref("read_agreements");
		}
		this.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.agreements);
		
        WebView webView = (WebView) findViewById(R.id.content);  
        webView.setWebViewClient(new LoadingWebViewClient(this));
        webView.setBackgroundColor(0);
        webView.loadUrl(AppConfig.baseUrl + "agreements.html");
        
        // The agree and disagree buttons are shown only when the screen is started with from set
        // to register.
        if ("register".equals(this.getIntent().getStringExtra("from"))) {
        	this.showView(R.id.buttons);
        }
	}
}
