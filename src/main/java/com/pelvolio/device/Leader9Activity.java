/*
 * Sets the image table's height to the screen width while its width matches the parent; for
 * example, a 1080 px wide screen gives a 1080 px tall table.
 */
package com.pelvolio.device;

import android.os.Bundle;
import android.widget.TableLayout;

public class Leader9Activity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.leader_frame9);

		int width = displayMetrics.widthPixels;

		TableLayout tblImages = (TableLayout) findViewById(R.id.contentGallery);
		TableLayout.LayoutParams lps = new TableLayout.LayoutParams(
				TableLayout.LayoutParams.MATCH_PARENT,
				TableLayout.LayoutParams.WRAP_CONTENT);
		lps.height = width;
		tblImages.setLayoutParams(lps);
	}
}
