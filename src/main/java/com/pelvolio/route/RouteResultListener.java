/*
 * Handles route-search results for a map screen; only driving results are acted on. A null or
 * failed search shows a short toast. On success, the first route's distance and time go into the
 * activity's text views and the search button label changes to the navigation string. The info and
 * route rows are then shown, and the route is drawn with start and end markers, zoomed to fit.
 */
package com.pelvolio.route;

import android.widget.Toast;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.pelvolio.common.R;
import com.pelvolio.device.BaseActivity;

public class RouteResultListener implements OnGetRoutePlanResultListener {
	
	private BaseActivity activity;
	private BaiduMap baiduMap;
	
	public RouteResultListener(BaseActivity activity, BaiduMap baiduMap) {
		this.activity = activity;
		this.baiduMap = baiduMap;
	}

	@Override
	public void onGetDrivingRouteResult(DrivingRouteResult result) {
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
        	Toast.makeText(this.activity, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
        	return;
        }
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            // Only the first route line is used, even when several come back.
            DrivingRouteLine line = result.getRouteLines().get(0);
        	
        	// The integer division by 10 truncates before the decimal divide: 12345 becomes 1234,
        	// then 12.34.
        	double dis = line.getDistance() / 10 / 100.0;
        	
        	int duration = line.getDuration();
        	// Dividing by 60.0 and casting truncates: 125 becomes 2.
        	duration = (int) (duration / 60.0);
        	
        	this.activity.setViewText(R.id.distance, dis + "");
        	this.activity.setViewText(R.id.time, duration + "");
        	this.activity.setViewTextRes(R.id.search, R.string.navi);
        	
        	this.activity.showView(R.id.info);
        	this.activity.showView(R.id.row_route);

            DrivingRouteOverlay overlay = new MarkerRouteOverlay(this.baiduMap);
            // The overlay also receives marker clicks for the whole map.
            this.baiduMap.setOnMarkerClickListener(overlay);
            overlay.setData(result.getRouteLines().get(0));
            overlay.addToMap();
            overlay.zoomToSpan();
        }
	}

	/**
	 * Transit results are ignored.
	 */
	@Override
	public void onGetTransitRouteResult(TransitRouteResult result) {
	}

	/**
	 * Walking results are ignored.
	 */
	@Override
	public void onGetWalkingRouteResult(WalkingRouteResult result) {
	}

}
