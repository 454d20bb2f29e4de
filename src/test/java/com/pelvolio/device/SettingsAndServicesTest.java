/*
 * Checks the settings, about and web screens, sharing, push registration, location reporting,
 * payment setup and the driving-route listener, each against the fake backend. Most tests log in
 * first and then act on a single screen through its click methods, confirming dialogs and reading
 * toasts. Several tests steer behaviour through static fields or shadow state, such as the push
 * registration id, the download status or ANDROID_ID, and then assert on the intent that was
 * started next or on the record the backend kept.
 */
package com.pelvolio.device;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.KeyEvent;
import android.widget.GridView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.b.a;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.pelvolio.app.AppConfig;
import com.pelvolio.model.AppGlobals;
import com.pelvolio.route.RouteResultListener;
import com.pelvolio.util.InitPayTask;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

/** Settings, about and update, sharing, push, location, payment and the route result. */
public class SettingsAndServicesTest extends BackendTest {
    /**
     * The application context, used for system services, broadcasts and the content resolver.
     */
    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void aSwitchIsSavedAndReadBack() {
        logIn(USER, PASSWORD);
        SettingActivity settings = Host.start(SettingActivity.class);
        assertTrue(settings.isChecked(R.id.allowEventReminder));
        // setChecked turns the switch off and the click turns it back on and stores true; the
        // second click stores false, which a freshly started screen then reads back.
        settings.setChecked(R.id.allowEventReminder, false);
        click(settings, R.id.allowEventReminder);
        assertEquals("the click toggles it back on", true, Host.prefs().getBoolean("allowEventReminder", false));
        click(settings, R.id.allowEventReminder);
        assertFalse(Host.prefs().getBoolean("allowEventReminder", true));
        assertFalse(Host.start(SettingActivity.class).isChecked(R.id.allowEventReminder));
    }

    @Test
    public void loggingOutForgetsTheSessionAndTheSavedPassword() {
        // Stored credentials are seeded so the test can check that logout removes the password.
        Host.prefs().edit().putString("usercode", USER).putString("password", PASSWORD).commit();
        logIn(USER, PASSWORD);
        SettingActivity settings = Host.start(SettingActivity.class);
        settings.logout(null);
        confirmDialog(R.string.message_logout);
        assertEquals(0, AppGlobals.session.currentUser.ID);
        assertFalse(Host.prefs().contains("password"));
        assertEquals(LoginActivity.class.getName(), Host.nextStarted(2000).getComponent().getClassName());
    }

    @Test
    public void aCheckAskedForSaysWhenNothingIsNewerAndANewerVersionIsOfferedAndTheCacheIsCleared() {
        logIn(USER, PASSWORD);
        SettingActivity settings = Host.start(SettingActivity.class);
        // The check that runs when the screen starts must not toast no_new_version; only an
        // explicit check does.
        Host.idleTasks(5000);
        assertNotEquals("the check at start stays silent", settings.getString(R.string.no_new_version),
                ShadowToast.getTextOfLatestToast());
        settings.checkNewVersion(null);
        assertTrue(toastShown(R.string.no_new_version));

        // Raising the backend's latest version makes the next check find an update and show the
        // found_new_version dialog with the version and its release notes.
        backend.latestVersion.put("Version", "2.0");
        backend.latestVersion.put("VersionName", "2.0");
        settings.checkNewVersion(null);
        confirmDialog(settings.getString(R.string.found_new_version) + " 2.0\nFirst release");
        // Confirming the dialog opens the download address in a VIEW intent.
        Intent download = Host.nextStarted(2000);
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("https://app.company.example/device.apk", download.getDataString());

        settings.clearCache(null);
        confirmDialog(R.string.clear_cache_done);
    }

    @Test
    public void sharingTheAppIsReportedDone() {
        logIn(USER, PASSWORD);
        SettingActivity settings = Host.start(SettingActivity.class);
        settings.share(null);
        // Sharing shows a grid of targets; the first cell carries the share_name_qqfriend label,
        // and clicking it reports success.
        GridView media = (GridView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialog_grid);
        assertEquals(settings.getString(R.string.share_name_qqfriend),
                ((TextView) media.getAdapter().getView(0, null, media).findViewById(R.id.share_txt)).getText().toString());
        media.performItemClick(media.getAdapter().getView(0, null, media), 0, 0);
        assertTrue(toastShown(R.string.share_success));
    }

    @Test
    public void theLatestVersionIsDownloadedAndThenInstalled() {
        AboutActivity about = Host.start(AboutActivity.class);
        assertEquals("1.0", about.getViewText(R.id.version));
        about.downloadLatest(null);
        Host.idleTasks(5000);
        DownloadManager downloads = (DownloadManager) app().getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadow = shadowOf(downloads);
        assertEquals(1, shadow.getRequestCount());
        // The request is looked up by about.downloadId; the test marks it successful and
        // broadcasts completion with the same id, and the screen then starts the installer with
        // the APK MIME type.
        assertEquals("https://app.vendor.example/device.apk", shadowOf(shadow.getRequest(about.downloadId)).getUri().toString());
        shadowOf(shadow.getRequest(about.downloadId)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, about.downloadId));
        Intent install = Host.nextStarted(2000);
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void aboutOpensItsWebAddressAndMoreOpensTheLeaderBoard() {
        AboutActivity about = Host.start(AboutActivity.class);
        TextView link = new TextView(about);
        link.setText(about.getString(R.string.web_address));
        about.goWeb(link);
        Intent web = Host.nextStarted(2000);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://" + about.getString(R.string.web_address), web.getStringExtra("url"));
        WebViewActivity page = (WebViewActivity) Host.launch(web);
        android.webkit.WebViewClient client = shadowOf(page.webView).getWebViewClient();
        // Two starts come before a single finish, as happens on a redirect, and that one finish
        // must still close every loading dialog.
        client.onPageStarted(page.webView, "http://a.example/", null);
        client.onPageStarted(page.webView, "http://b.example/", null); // redirected before the first page finished
        client.onPageFinished(page.webView, "http://b.example/");
        for (android.app.Dialog shown : org.robolectric.shadows.ShadowDialog.getShownDialogs())
            assertFalse("no loading spinner is left", shown.isShowing());
        // A volume key is not treated as back, so the page stays open.
        page.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse("only back leaves the page", page.isFinishing());

        logIn(USER, PASSWORD);
        Host.start(MoreActivity.class).leader9(null);
        Leader9Activity board = (Leader9Activity) Host.follow();
        // The gallery's height is expected to equal the screen width in pixels.
        assertEquals(board.displayMetrics.widthPixels, board.findViewById(R.id.contentGallery).getLayoutParams().height);
    }

    @Test
    public void thePushServiceSignsTheDeviceAndAnOpenedNotificationShowsTheNotifications() {
        // The backend stores the device under ANDROID_ID, so a known value is set first.
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        Host.start(SplashActivity.class);
        Host.idleTasks(5000);
        logIn(USER, PASSWORD);
        // The registration id is set before the connection broadcast, which leads the app to send
        // it, with the logged-in member's id, to the backend; setPackage delivers the broadcast
        // only to this app's receivers.
        JPushInterface.registrationId = "push-7";
        app().sendBroadcast(new Intent(JPushInterface.ACTION_CONNECTION_CHANGE).setPackage(app().getPackageName())
                .putExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, true));
        assertTrue(Host.idleTasks(5000));
        assertTrue(Host.waitFor(() -> backend.devices.containsKey("device-1"), 5000));
        assertEquals("push-7", backend.devices.get("device-1").get("RegistrationId"));
        assertEquals(1, backend.devices.get("device-1").get("MemberId"));

        // Opening a notification starts NotifyActivity.
        app().sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app().getPackageName())
                .putExtra(JPushInterface.EXTRA_MSG_ID, "m1"));
        Intent open = Host.nextStarted(2000);
        assertEquals(NotifyActivity.class.getName(), open.getComponent().getClassName());
    }

    @Test
    public void aLocationReachesTheServiceAtMostOnceInFiveMinutes() {
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "device-2");
        logIn(USER, PASSWORD);
        assertTrue(AppConfig.locationClient.isStarted());
        BDLocation here = new BDLocation();
        here.setLongitude(121.47);
        here.setLatitude(31.23);
        // The first fix is sent straight away and recorded under device-2.
        AppConfig.locationClient.receive(here);
        assertTrue(Host.waitFor(() -> backend.devices.containsKey("device-2"), 5000));
        assertEquals(121.47, backend.devices.get("device-2").get("Longitude"));

        BDLocation later = new BDLocation();
        later.setLongitude(100);
        // A second fix right after the first is kept as AppConfig.location but is not sent, so the
        // backend still holds the first longitude.
        AppConfig.locationClient.receive(later);
        Host.idleTasks(5000);
        assertEquals(121.47, backend.devices.get("device-2").get("Longitude"));
        assertSame(later, AppConfig.location);
    }

    @Test
    public void aPaymentGetsItsTransactionAndStaysUnpaidAndAMissingPluginIsOffered() {
        logIn(USER, PASSWORD);
        SettingActivity host = Host.start(SettingActivity.class);
        // The task obtains a transaction number from the backend and passes it on; the order is
        // left unpaid.
        new InitPayTask(host).execute(true, "ORDER-1", false, 1);
        Host.idleTasks(5000);
        assertEquals(backend.payOrders.get(0).get("tn"), a.lastTn);
        assertEquals(false, backend.payOrders.get(0).get("Paid"));
        try {
            // The static value changed here is set back to 0 in finally, even when an assertion
            // fails, so later tests start from it; the order is still recorded with its number and
            // amount.
            a.answer = -1;
            new InitPayTask(host).execute(false, "ORDER-2", "12.50");
            assertTrue(Host.idleTasks(5000));
            assertEquals(host.getString(R.string.unionpay_plugin_required),
                    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
            assertEquals("ORDER-2", backend.payOrders.get(1).get("OrderNo"));
            assertEquals("12.50", backend.payOrders.get(1).get("Amount"));
        } finally {
            a.answer = 0;
        }
    }

    @Test
    public void aDrivingRouteShowsItsDistanceAndTimeAndAFailedSearchSaysSo() {
        BaseActivity screen = Host.start(BaseActivity.class);
        // A bare BaseActivity with the map layout supplies the views that the listener writes
        // into.
        screen.setContentView(R.layout.my_map);
        BaiduMap map = new BaiduMap();
        RouteResultListener listener = new RouteResultListener(screen, map);

        DrivingRouteResult found = new DrivingRouteResult();
        // The expected texts equal 12345 / 1000 = 12.345 cut to two decimals and 1830 / 60 = 30.5
        // cut to a whole number.
        found.getRouteLines().add(new DrivingRouteLine(12345, 1830));
        listener.onGetDrivingRouteResult(found);
        assertEquals("12.34", screen.getViewText(R.id.distance));
        assertEquals("30", screen.getViewText(R.id.time));
        assertEquals(screen.getString(R.string.navi), screen.getViewText(R.id.search));
        assertEquals(android.view.View.VISIBLE, screen.findViewById(R.id.row_route).getVisibility());
        // The route line itself is added to the map as its first overlay.
        assertSame(found.getRouteLines().get(0), map.overlays.get(0));

        DrivingRouteResult none = new DrivingRouteResult();
        // A RESULT_NOT_FOUND error makes the listener show a toast instead of drawing a route.
        none.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        listener.onGetDrivingRouteResult(none);
        assertEquals("抱歉，未找到结果", ShadowToast.getTextOfLatestToast());
    }
}
