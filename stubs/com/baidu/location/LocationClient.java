/*
 * Plain stand-in for the Baidu location client; there is no location service here, so it is
 * never started.
 */
package com.baidu.location;

public class LocationClient {
    public boolean isStarted() {
        return false;
    }

    public void stop() {
    }
}
