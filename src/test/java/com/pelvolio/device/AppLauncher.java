package com.pelvolio.device;

import android.app.Activity;
import android.content.Intent;

import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as its launcher icon would, under Robolectric, and prints each screen that opens.
 * -Duser=... -Dpassword=... start it with saved credentials.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    @Test
    public void launch() throws Exception {
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        Host.useServer("http://127.0.0.1:" + closed.getLocalPort() + "/");
        if (System.getProperty("user") != null)
            Host.prefs().edit().putBoolean("seenGuide", true).putString("usercode", System.getProperty("user"))
                    .putString("password", System.getProperty("password", "")).commit();

        show(Host.start(SplashActivity.class));
        Intent next;
        for (int screens = 0; screens < 20 && (next = Host.nextStarted(4000)) != null; screens++) {
            if (next.getComponent() == null)
                System.out.println("== outside the app: " + next);
            else
                show(Host.launch(next));
        }
    }

    private static void show(Activity activity) {
        Host.waitFor(() -> false, 1000);
        System.out.println("== " + Host.describe(activity));
    }
}
