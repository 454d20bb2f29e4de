/*
 * Plain stand-in for the Baidu location client; there is no location service here, so it is
 * never started.
 */
package com.baidu.location;

public class LocationClient {
    private boolean started;

    public boolean isStarted() {
        return started;
    }

    public void stop() {
        started = false;
    }
}
