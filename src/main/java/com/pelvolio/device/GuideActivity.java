/*
 * First-run guide that pages full-size images through a ViewPager. It creates one page for each
 * drawable named guide1, guide2 and so on, and stops at the first name that is missing.
 */
package com.pelvolio.device;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.pelvolio.util.UI;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {
	ViewPager pager;
	List<ImageView> pages;
	/**
	 * Starts at 3, but onCreate replaces it with the number of drawables found.
	 */
	int pageCount = 3;

	/**
	 * Records in prefs that the guide has been seen, then opens the main screen and closes this
	 * one.
	 */
	final void finishGuide(){
		putPref("seenGuide", true);
		appManager.goMain();
		finish();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_guide);

		pager = (ViewPager) findViewById(R.id.vPager);

		pages = new ArrayList<ImageView>();
		// one page per drawable guide1, guide2, ... until one is missing
		for (int i = 0; ; i++) {

			int id = UI.getId(this, "guide"+(i + 1), "drawable");

			// An id of 0 ends the loop; for example, with guide1 to guide4 present, the loop ends
			// at i = 4 and pageCount becomes 4.
			if (id == 0) {
				pageCount = i;
				break;
			}

			ImageView iv = new ImageView(this);
			iv.setImageBitmap(UI.getBitmap(this, id));
			iv.setScaleType(ImageView.ScaleType.FIT_XY);
			pages.add(iv);

		}

		ImagePagerAdapter adapter = new ImagePagerAdapter(this, pages);

		pager.setAdapter(adapter);
		pager.setCurrentItem(0);
		pager.setOnPageChangeListener(new GuidePageListener(this, pages));
	}
}
