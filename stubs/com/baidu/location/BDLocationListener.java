/*
 * Stand-in for the Baidu location listener interface: told of each position the client gets.
 */
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
