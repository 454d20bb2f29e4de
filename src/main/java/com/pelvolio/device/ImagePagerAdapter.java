/*
 * PagerAdapter over a fixed list of prebuilt views. Each page is added to the ViewPager when it is
 * instantiated and removed when it is destroyed. The view itself serves as the page's key object.
 */
package com.pelvolio.device;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {
	/**
	 * The caller's list is kept as given, and getCount reads its size on every call.
	 */
	private List pages;
	Context context;

	public ImagePagerAdapter(Context context, List pageViews) {
		pages = pageViews;
		this.context = context;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) pages.get(position));
	}

	@Override
	public void finishUpdate(View container) {
	}

	@Override
	public int getCount() {
		return pages.size();
	}

	@Override
	public Object instantiateItem(View container, int position) {
		View page=(View) pages.get(position);

		((ViewPager) container).addView(page);
		return page;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Matches because instantiateItem returns the page view itself as its key.
		return view == object;
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	@Override
	public Parcelable saveState() {
		// No pager state is saved, so nothing is restored.
		return null;
	}

	@Override
	public void startUpdate(View container) {
	}

}
