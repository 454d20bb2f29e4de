package com.pelvolio.device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Plays the Android host under Robolectric: starts activities, follows the ones that the app
 * starts, waits for background work and tells what a screen shows.
 */
public class Host {
    /**
     * The app's private settings file; useServer writes to this same file.
     */
    public static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("APP_ID", Activity.MODE_PRIVATE);
    }

    /** Points the app's own settings (server type 0) at a service on this machine. */
    public static void useServer(String baseUrl) {
        // commit, not apply, so the values are written before this returns and the next activity
        // reads the new server.
        prefs().edit().putInt("serverType", 0).putString("baseUrl", baseUrl)
                .putString("baseImageUrl", baseUrl).putString("wsUrl", baseUrl + "webservice.asmx")
                .commit();
    }

    public static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views can be read at once.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Runs the main looper's pending tasks before each check, so work that background threads post
     * is seen, then checks again every 20 ms. The condition is checked at least once, even when
     * millis is zero or negative. Returns false on timeout or interrupt.
     */
    public static boolean waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean())
                return true;
            if (System.currentTimeMillis() > end)
                return false;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }

    /** Waits until no operation is running in the background and the main thread is idle. */
    public static boolean idleTasks(long millis) {
        java.util.concurrent.ThreadPoolExecutor pool =
                (java.util.concurrent.ThreadPoolExecutor) android.os.AsyncTask.THREAD_POOL_EXECUTOR;
        // Idle means no worker is running and none is queued.
        BooleanSupplier idle = () -> pool.getActiveCount() == 0 && pool.getQueue().isEmpty();
        long end = System.currentTimeMillis() + millis;
        // A task's worker thread may not have started yet, so idle must hold for a while.
        for (int quiet = 0; quiet < 5; quiet = idle.getAsBoolean() ? quiet + 1 : 0) {
            // All rounds share one deadline, so a late round may get a negative wait and check
            // only once.
            if (!waitFor(idle, end - System.currentTimeMillis()))
                return false;
            // The condition never holds, so this just runs the main looper for about 20 ms between
            // idle checks; five idle checks in a row end the loop.
            waitFor(() -> false, 20);
        }
        return true;
    }

    /** The next activity that the app started, waited for up to the given time; null if none. */
    public static Intent nextStarted(long millis) {
        // A one-slot array, because the lambda cannot assign a local variable.
        Intent[] next = new Intent[1];
        // getNextStartedActivity takes the intent off the queue, so each started activity is
        // reported once.
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, millis);
        return next[0];
    }

    /** Starts the next activity that the app started, as the host would. */
    public static Activity follow() {
        Intent intent = nextStarted(5000);
        if (intent == null)
            throw new AssertionError("no activity was started");
        return launch(intent);
    }

    @SuppressWarnings("unchecked")
    public static Activity launch(Intent intent) {
        try {
            // Needs an explicit intent, because the class to start is read from its component.
            return start((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The activity's name and the texts that it shows, hints of empty fields in brackets. */
    public static String describe(Activity activity) {
        StringBuilder sb = new StringBuilder(activity.getClass().getSimpleName()).append(':');
        texts(activity.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void texts(View v, StringBuilder sb) {
        // Hidden views are skipped along with all their children.
        if (v.getVisibility() != View.VISIBLE)
            return;
        // EditText is a TextView, so it is tested first. An empty field without a hint adds
        // nothing.
        if (v instanceof EditText && ((EditText) v).getText().length() == 0 && ((EditText) v).getHint() != null)
            sb.append(" [").append(((EditText) v).getHint()).append(']');
        else if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            sb.append(" | ").append(((TextView) v).getText());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                texts(((ViewGroup) v).getChildAt(i), sb);
    }
}
