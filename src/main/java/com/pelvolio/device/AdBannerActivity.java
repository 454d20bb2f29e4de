/*
 * Base screen for a swipeable ad banner. loadAds builds one page and one indicator dot per ad row,
 * and showAd refreshes a page's image, caption and the highlighted dot. openAd either opens the
 * ad's link in an external viewer or passes the row to the onAdSelected hook. onStart must run
 * before loadAds, because it looks up the inflater, dot container and pager that loadAds uses.
 * While no ads are loaded, onStart shows a placeholder page filled by fillPlaceholder and starts
 * an auto-scroll timer.
 */
package com.pelvolio.device;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvolio.common.R;
import com.pelvolio.util.MyData;
import com.pelvolio.util.MyRow;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class AdBannerActivity extends BaseActivity {
	private LayoutInflater inflater;
	private LinearLayout dotsContainer;

	ViewPager pager;
	/**
	 * Reset to false by showAd and onResume.
	 */
	boolean touchActive;
	private ImagePagerAdapter adapter;
	private Timer autoScrollTimer;
	private MyData ads = new MyData();
	/**
	 * Inflated page views, index-aligned with the ads rows and with the dots in dotsContainer.
	 */
	List adViews = new ArrayList();

	Handler handler = new AdBannerHandler(this);
	
	/**
	 * Prefix joined to each row's picture value to form the image address; loadAds never leaves it
	 * null.
	 */
	private String imageBaseUrl = "";
	
	protected String picUrlKey = "PicUrl";
	protected String goUrlKey = "GoUrl";
	protected String descriptionKey = "Description";
	
	/**
	 * An empty list is ignored, leaving any earlier ads and views in place. Otherwise the old
	 * pages and dots are dropped and rebuilt: three ads give three pages and three 10x10 dots
	 * spaced 10 apart, then page 0 is shown.
	 */
	protected void loadAds(MyData ads, String imageBaseUrl) {
		if (ads.size() == 0) return;
		
		if (imageBaseUrl == null) imageBaseUrl = "";
		
		this.ads = ads;
		this.adViews.clear();
		dotsContainer.removeAllViews();
		this.imageBaseUrl = imageBaseUrl;
		for (int i = 0; i < ads.size(); i++) {
			View view = inflater.inflate(R.layout.ad_banner, null);
			ImageView imageView = (ImageView) view.findViewById(R.id.adImage);
			// Each image keeps its own position so a click opens the matching ad.
			imageView.setOnClickListener(new PositionClickListener(this, i));
			this.loadImage(imageView, imageBaseUrl + ads.get(i).getString(picUrlKey));
			this.adViews.add(view);
			
			View dot = inflater.inflate(R.layout.dot, null);
			// Dot size and margin are raw pixels, not scaled by screen density.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(10, 10);
			params.setMargins(10, 0, 0, 0);
			dotsContainer.addView(dot, params);
		}
		
		this.adapter = new ImagePagerAdapter(this, adViews);
		this.pager.setAdapter(adapter);
		this.pager.setCurrentItem(0);
		this.showAd(0);
	}
	
	protected void onAdSelected(MyRow ad) {
		
	}
	
	protected void fillPlaceholder(View placeholder) {
		
	}
	
	protected void onNoAds() {
		
	}
	
	/**
	 * Expects index within adViews; the image is reloaded every time the page is shown.
	 */
	final void showAd(int index){
		if (ads.size() == 0) return;
		
		View view = (View)adViews.get(index);
		
		final ImageView imageView = (ImageView) view.findViewById(R.id.adImage);
		loadImage(imageView, this.imageBaseUrl + ads.get(index).getString(this.picUrlKey));
		
		for (int i = 0; i < dotsContainer.getChildCount(); i++) {
			View dot = dotsContainer.getChildAt(i);
			// Only the dot at index turns red; all others are set back to gray, which clears the
			// previous highlight.
			int color = R.color.gray_cd;
			if (i == index) color = R.color.red;
			dot.setBackgroundColor(getResources().getColor(color));
		}
		
		TextView name = (TextView) view.findViewById(R.id.adName);
		name.setText(ads.get(index).getString(this.descriptionKey));
		touchActive = false;
	}
	
	final void openAd(int index) {
		if (ads.size() == 0) return;
		
		String url = ads.get(index).getString(goUrlKey);
		if (url == null || url.isEmpty() || !url.startsWith("http://")) {
			this.onAdSelected(ads.get(index));
		} else {
			Intent intent = new Intent();
			intent.setAction("android.intent.action.VIEW");
			Uri content_url = Uri.parse(url);
			intent.setData(content_url);
			this.startActivity(intent);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		
		inflater = LayoutInflater.from(this);
		dotsContainer = (LinearLayout) this.findViewById(R.id.dots);
		// A layout without a dots container gets no banner setup at all.
		if (dotsContainer == null)
			return;

		pager = (ViewPager) findViewById(R.id.pager);
		pager.setOnPageChangeListener(new PageChangeListener(this));

		// Once ads are loaded, their pages are kept; the placeholder path below runs only while
		// ads is empty.
		if (ads.size() > 0) return;

		this.onNoAds();
		
		View view = inflater.inflate(R.layout.ad_banner, null);
		this.fillPlaceholder(view);
		this.adViews.clear();
		this.adViews.add(view);
		adapter = new ImagePagerAdapter(this, adViews);
		pager.setAdapter(adapter);
		pager.setCurrentItem(0);
		this.showAd(0);
		// Cancelling the old timer first keeps repeated starts from leaving several timers paging
		// at once.
		if (autoScrollTimer != null)
			autoScrollTimer.cancel();
		autoScrollTimer = new Timer();
		// The first auto-page comes after 3 seconds, then one every 5 seconds.
		autoScrollTimer.schedule(new AutoPageTask(this), 3000, 5000);
		pager.setOnTouchListener(new PressTouchListener(this));
	}

	@Override
	public void onResume() {
		super.onResume();
		touchActive = false;
	}

	@Override
	protected void onDestroy() {
		// Stops the timer so no page tasks fire after the screen is gone.
		if (autoScrollTimer != null)
			autoScrollTimer.cancel();
		super.onDestroy();
	}
}
