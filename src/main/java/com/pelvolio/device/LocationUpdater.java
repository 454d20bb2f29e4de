/*
 * Receives fixes from the Baidu location listener and stores each non-null one in
 * AppConfig.location. At most once per five minutes it sends the device id with longitude and
 * latitude to the server through a background UpdateLocation task, and only when the app meta-data
 * flag UpdateLocation is true.
 */
package com.pelvolio.device;

import android.content.Context;
import android.os.Bundle;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.pelvolio.app.AppConfig;
import com.pelvolio.device.op.UpdateLocation;
import com.pelvolio.util.MyAsyncTask;
import com.pelvolio.util.U;

public class LocationUpdater implements BDLocationListener {
    private Context context;
    /**
     * Static, so every LocationUpdater instance shares one throttle; zero means nothing has been
     * sent yet.
     */
    private static long lastUpdateTime;

    public LocationUpdater(Context context) {
        this.context = context;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        if (location != null) {
            AppConfig.location = location;
            long now = System.currentTimeMillis();
            // Report the position to the server at most once every five minutes
            if (lastUpdateTime == 0 || (now - lastUpdateTime) > 300000) {
                // The timestamp moves on before the meta-data check, so even a fix that is not
                // sent starts a new five-minute wait.
                lastUpdateTime = now;
                Bundle metaData = U.getMeta(context);
                if (metaData != null) {
                    if (metaData.getBoolean("UpdateLocation")) {
                        String udid = U.getUdid(context);
                        new MyAsyncTask(context, UpdateLocation.class, false).run(udid, location.getLongitude(), location.getLatitude());
                    }
                }
            }
        }
    }
}
