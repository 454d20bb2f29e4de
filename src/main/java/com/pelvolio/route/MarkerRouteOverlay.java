/*
 * Driving-route overlay for the map that replaces the start and end markers with this app's own
 * icons. Both getters return null instead when showMarkers is false.
 */
package com.pelvolio.route;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.pelvolio.common.R;

public class MarkerRouteOverlay extends DrivingRouteOverlay {
    
	private boolean showMarkers = true;
	
    public MarkerRouteOverlay(BaiduMap map) {
        super(map);
    }

    @Override
    public BitmapDescriptor getStartMarker() {
    	return showMarkers
    		? BitmapDescriptorFactory.fromResource(R.drawable.icon_st)
    		: null;
    }

    @Override
    public BitmapDescriptor getTerminalMarker() {
    	return showMarkers
	    	? BitmapDescriptorFactory.fromResource(R.drawable.icon_en)
	    	: null;
    }
}
