package com.pelvolio.device;

import android.app.Activity;
import android.content.Intent;

import backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the back-end replacement on this machine and the app as its launcher icon would, under
 * Robolectric, and prints each screen that opens. -Duser=... -Dpassword=... start it with saved
 * credentials.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    @Test
    public void launch() throws Exception {
        // Port 0 lets the back end take a free port; baseUrl reports the one chosen.
        Backend backend = new Backend(0);
        Host.useServer(backend.baseUrl());
        if (System.getProperty("user") != null)
            Host.prefs().edit().putBoolean("seenGuide", true).putString("usercode", System.getProperty("user"))
                    .putString("password", System.getProperty("password", "")).commit();

        show(Host.start(SplashActivity.class));
        Intent next;
        // Follows at most 20 screens and stops once none starts within 4 s.
        for (int screens = 0; screens < 20 && (next = Host.nextStarted(4000)) != null; screens++) {
            // An intent without a component leaves the app, such as the installer, so it is
            // printed, not launched.
            if (next.getComponent() == null)
                System.out.println("== outside the app: " + next);
            else
                show(Host.launch(next));
        }
    }

    private static void show(Activity activity) {
        // A condition that never holds turns this into a 1 s wait for the screen to load before it
        // is described.
        Host.waitFor(() -> false, 1000);
        System.out.println("== " + Host.describe(activity));
    }
}
