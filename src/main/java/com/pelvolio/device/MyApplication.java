/*
 * Handles application-wide setup and shutdown. onCreate starts the map SDK and the push service,
 * then stores an alarm helper and a started location client in AppConfig statics. Activities
 * register and unregister themselves in a list. exitApp finishes every registered activity that is
 * still open, stops location updates and, when asked, ends the process.
 */
package com.pelvolio.device;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.baidu.frontia.FrontiaApplication;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.SDKInitializer;
import com.pelvolio.app.AppConfig;
import com.pelvolio.util.AlarmHelper;

import java.util.ArrayList;
import java.util.List;

public class MyApplication extends FrontiaApplication {

    /**
     * Keeps each registered activity until unregisterActivity removes it. An activity added twice
     * appears twice.
     */
    private List activities = new ArrayList();

    public void registerActivity(BaseActivity act) {
        activities.add(act);
    }

    public void unregisterActivity(BaseActivity act) {
        activities.remove(act);
    }

    // Finishes all registered activities, stops location tracking and optionally kills the process
    public void exitApp(boolean killProcess) {
        for (Activity act : (List<Activity>) activities) {
            if (act != null) {
                // Each finish is wrapped separately, so an exception from one activity does not
                // stop the others from being finished.
                try {
                    if (!act.isFinishing()) {
                        act.finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        if (AppConfig.locationClient != null && AppConfig.locationClient.isStarted())
            AppConfig.locationClient.stop();

        if (killProcess) {
            ActivityManager am =
            (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
            // Background processes of this package are killed, then System.exit(0) ends the
            // current process.
            am.killBackgroundProcesses(getApplicationContext().getPackageName());
            System.exit(0);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        SDKInitializer.initialize(this);
        // Debug mode is switched on before the push service is initialized.
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        AppConfig.alarmHelper = new AlarmHelper(this);
        AppConfig.locationClient = new LocationClient(this);
        // The listener is registered before start, so every update the client delivers reaches it.
        AppConfig.locationClient.registerLocationListener(new LocationUpdater(this));
        AppConfig.locationClient.start();
    }

}
