/*
 * Plain stand-in for the Baidu map's driving-route overlay: it puts the route line and its start
 * and end markers on the map, which draws nothing.
 */
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.search.route.DrivingRouteLine;

public class DrivingRouteOverlay implements BaiduMap.OnMarkerClickListener {
    private final BaiduMap map;
    private DrivingRouteLine line;

    public DrivingRouteOverlay(BaiduMap map) {
        this.map = map;
    }

    public BitmapDescriptor getStartMarker() {
        return null;
    }

    public BitmapDescriptor getTerminalMarker() {
        return null;
    }

    public void setData(DrivingRouteLine line) {
        this.line = line;
    }

    public void addToMap() {
        map.overlays.add(line);
        if (getStartMarker() != null)
            map.overlays.add(getStartMarker());
        if (getTerminalMarker() != null)
            map.overlays.add(getTerminalMarker());
    }

    /**
     * Moves nothing, unlike Baidu's, which zooms the map to the route.
     */
    public void zoomToSpan() {
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }
}
