/*
 * Full-screen image viewer that loads the "largeImage" extra into the image view, passing the
 * "smallImage" extra to loadImage alongside it.
 */
package com.pelvolio.device;

import android.os.Bundle;
import android.widget.ImageView;

public class LargeImageActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zm_image);

		Bundle bag = getIntent().getExtras();
		String smallImage = bag.getString("smallImage");
		String largeImage = bag.getString("largeImage");

		loadImage((ImageView) findViewById(R.id.ivLarge), largeImage, true,
				smallImage);
	}
}
