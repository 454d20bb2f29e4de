/*
 * Pager listener that forwards the index of each newly selected page to showAd on the
 * AdBannerActivity it was built with.
 */
package com.pelvolio.device;

import android.support.v4.view.ViewPager;

public class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final AdBannerActivity owner;

    public PageChangeListener(AdBannerActivity activity) {
        owner = activity;
    }

    public void onPageSelected(int position) {
        super.onPageSelected(position);
        owner.showAd(position);
    }
}
