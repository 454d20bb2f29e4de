/*
 * Stand-in for a Baidu map marker picture: the drawable it comes from.
 */
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    public final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
