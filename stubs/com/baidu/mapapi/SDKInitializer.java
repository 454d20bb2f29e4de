/*
 * Plain stand-in for the Baidu map SDK's initializer; there is no map service here.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
    }
}
