package com.pelvolio.device;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pelvolio.util.DownloadFile;

import java.util.Calendar;

public class AboutActivity extends DownloadActivity {
	
	/**
	 * The last package-name segment, set in onCreate; it stays null if the package lookup there
	 * fails.
	 */
	String appName;

	public void downloadLatest(View view) {
		new DownloadFile(this).execute(
				"https://app.vendor.example/" + this.appName + ".apk"
				);
	}
	
	public void goWeb(View view) {
		String url = ((TextView) view).getText().toString();
		if (!url.startsWith("http://")) {
			url = "http://" + url;
		}
		
 		Intent intent = new Intent(this, WebViewActivity.class);      
        intent.putExtra("url", url);
        this.startActivity(intent);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    this.setContentView(R.layout.about);
	    
	    // the view's own text serves as the format pattern
	    this.setViewText(R.id.copyright, String.format(
	    		this.getViewText(R.id.copyright),
	    		Calendar.getInstance().get(Calendar.YEAR)));
	    
	    try {
	    	PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
	    	this.setViewText(R.id.version, info.versionName);
	    	// For a package a.b.app, index points at the last dot and appName becomes app; with no
	    	// dot, index is -1 and the whole name is kept.
	    	int index = info.packageName.lastIndexOf('.');
	    	this.appName = info.packageName.substring(index + 1);
	    } catch (PackageManager.NameNotFoundException ex) {
	    }
	}

}
