/*
 * Watches the guide's pager and ends the guide once scrolling reaches the last page.
 */
package com.pelvolio.device;

import android.support.v4.view.ViewPager;

import java.util.List;

class GuidePageListener extends ViewPager.SimpleOnPageChangeListener {
	
	final GuideActivity activity;
	List pages;
	
	GuidePageListener(GuideActivity activity, List pages) {
		super();
		this.activity = activity;
		this.pages = pages;
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {
		super.onPageScrollStateChanged(state);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		super.onPageScrolled(position, positionOffset, positionOffsetPixels);
		// Example: with pageCount 4, a scroll callback at position 3 calls finishGuide. The
		// isFinishing check skips the call while the activity is already closing.
		if (position >= activity.pageCount - 1 && !activity.isFinishing()) {
			activity.finishGuide();
		}
	}

	@Override
	public void onPageSelected(int position) {
		super.onPageSelected(position);
	}
}
