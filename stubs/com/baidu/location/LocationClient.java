/*
 * Plain stand-in for the Baidu location client. There is no location service here: the client
 * only starts and stops, and hands each position that the device reports (receive) to its
 * listeners while it is started.
 */
package com.baidu.location;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    /**
     * Requests no fixes, unlike Baidu's client; only receive delivers positions.
     */
    public void start() {
        started = true;
    }

    public boolean isStarted() {
        return started;
    }

    public void stop() {
        started = false;
    }

    /** A position that the device reports. */
    public void receive(BDLocation location) {
        if (started)
            for (BDLocationListener l : listeners)
                l.onReceiveLocation(location);
    }
}
