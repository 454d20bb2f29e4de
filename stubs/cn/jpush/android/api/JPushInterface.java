/*
 * Plain stand-in for the JPush push service, which can't be had here: nothing is pushed.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }
}
