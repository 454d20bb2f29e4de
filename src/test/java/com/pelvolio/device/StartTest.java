/*
 * Walks the start-up screens with the server address set to a port where nothing listens, so every
 * back-end call fails. The first start goes through the three-page guide and the main screen to
 * login, and a later start goes straight to login. Saved credentials that cannot log in still end
 * on the login screen. The login screen's menu switches between two server settings. setUp clears
 * the static session and sets the dead address before each test, because both outlive a single
 * test.
 */
package com.pelvolio.device;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvolio.app.AppConfig;
import com.pelvolio.model.AppGlobals;

import java.net.ServerSocket;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The start path, with no back end listening where the settings point. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void setUp() throws Exception {
        AppGlobals.session.clear();
        // Binding port 0 takes a free port from the system; closing it at once leaves a local port
        // with no listener, so connections to it are refused.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        Host.useServer("http://127.0.0.1:" + closed.getLocalPort() + "/");
    }

    @Test
    public void firstStartGoesThroughGuideToLoginAndNextStartStraightToLogin() {
        Host.start(SplashActivity.class);
        GuideActivity guide = (GuideActivity) Host.follow();
        assertEquals(3, guide.pager.getAdapter().getCount());
        // The flag is already set once the guide is showing, before the user finishes it.
        assertTrue(Host.prefs().getBoolean("seenGuide", false));

        // Two swipes reach the last of the three pages; the first leaves the guide open, and the
        // second starts the main screen and finishes the guide.
        swipeLeft(guide.pager);
        assertFalse(guide.isFinishing());
        swipeLeft(guide.pager);
        MainActivity main = (MainActivity) Host.follow();
        assertTrue(guide.isFinishing());
        // The header starts with the current year, taken as the first four characters of today in
        // the app's date format.
        assertEquals(AppConfig.dateFormat.format(new java.util.Date()).substring(0, 4),
                ((TextView) main.findViewById(R.id.txtYearMonth)).getText().toString().substring(0, 4));

        Intent login = Host.nextStarted(5000);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // With no login saved, the main screen starts login for a result, with request code 10001.
        assertEquals(10001, shadowOf(main).getNextStartedActivityForResult().requestCode);

        // A timeout of 0 checks that nothing else is queued right now.
        assertNull("the guide starts the main screen once", Host.nextStarted(0));
        // On this start the seen-guide flag skips the guide.
        Host.start(SplashActivity.class);
        assertTrue(Host.follow() instanceof LoginActivity);
    }

    @Test
    public void savedCredentialsThatFailToLogInOpenTheLoginScreen() {
        // Credentials saved as if remembered; logging in with them fails against the dead port.
        Host.prefs().edit().putBoolean("seenGuide", true).putString("usercode", "13800000001")
                .putString("password", "secret").commit();
        Host.start(SplashActivity.class);
        assertTrue(Host.follow() instanceof LoginActivity);
        assertNull(Host.nextStarted(500));
    }

    @Test
    public void loginScreenShowsItsFormHeaderAndEngineerMenu() {
        Intent intent = new Intent().putExtra("title", "Sign in");
        LoginActivity login = Host.start(LoginActivity.class,
                intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), LoginActivity.class));
        assertEquals("Sign in", ((TextView) login.findViewById(R.id.header_title)).getText().toString());
        assertNotNull(login.findViewById(R.id.txtUser));
        assertNotNull(login.findViewById(R.id.txtPassword));
        assertNotNull(login.findViewById(R.id.cbRememberPassword));
        login.findViewById(R.id.ic_home).performClick();
        assertTrue(Host.follow() instanceof MainActivity);
        assertTrue(Host.idleTasks(5000)); // no call is left to go out once the server changes

        // The menu key opens the dialog whose list pick() chooses from.
        login.onKeyUp(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
        pick(1);
        // Item 1 sets server type 2, the address checked on the next line, and shows the debug
        // mark.
        assertEquals(2, Host.prefs().getInt("serverType", 0));
        assertEquals("http://203.0.113.8:8055/webservice.asmx", AppConfig.wsUrl);
        assertEquals(View.VISIBLE, login.findViewById(R.id.debug).getVisibility());

        login.onKeyUp(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
        // Item 0 asks for confirmation first, so the setting stays 2 until the dialog's positive
        // button is clicked.
        pick(0);
        assertEquals(2, Host.prefs().getInt("serverType", 0));
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Host.waitFor(() -> true, 0);
        assertEquals(1, Host.prefs().getInt("serverType", 0));
        assertEquals("http://192.168.1.110:8051/webservice.asmx", AppConfig.wsUrl);
        assertEquals(View.GONE, login.findViewById(R.id.debug).getVisibility());

        login.findViewById(R.id.header_back).performClick();
        assertTrue(login.isFinishing());
    }

    /** A finger drags the view a screen and a half to the left. */
    private static void swipeLeft(View v) {
        long t = android.os.SystemClock.uptimeMillis();
        float y = v.getHeight() / 2f, x = v.getWidth() - 1;
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++)
            v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10, android.view.MotionEvent.ACTION_MOVE,
                    x - i * v.getWidth() * 0.15f, y, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 120, android.view.MotionEvent.ACTION_UP,
                x - 1.5f * v.getWidth(), y, 0));
        Host.waitFor(() -> true, 0);
    }

    /**
     * performItemClick is given the child view at that position, so the dialog's list must already
     * have that many children laid out.
     */
    private static void pick(int position) {
        ListView list = (ListView) ShadowAlertDialog.getLatestAlertDialog().findViewById(com.pelvolio.common.R.id.listView1);
        Host.waitFor(() -> true, 0);
        list.performItemClick(list.getChildAt(position), position, position);
        Host.waitFor(() -> true, 0);
    }
}
