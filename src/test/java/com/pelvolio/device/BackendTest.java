/*
 * Base for the device tests. Before each test it clears the shared session, starts a fresh back
 * end and points Host at it; afterwards it stops the back end. This way no session or back-end
 * data from an earlier test remains. The static helpers act as a user would: they type, click ids
 * or visible text, and choose list, popup and date-picker items. They also wait, with time limits,
 * for lists, dialogs and toasts.
 */
package com.pelvolio.device;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import backend.Backend;

import com.pelvolio.model.AppGlobals;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Tests against the back-end replacement, started on a free port of this machine. */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {
    /**
     * The seeded member's credentials, shared by all subclasses.
     */
    static final String USER = "13800000001", PASSWORD = "123456";
    Backend backend;

    @Before
    public void startBackend() throws Exception {
        // The session is static, so without this clear a sign-in from the previous test would
        // carry over.
        AppGlobals.session.clear();
        backend = new Backend(0);
        // Host is pointed at whatever address baseUrl reports for the back end just started.
        Host.useServer(backend.baseUrl());
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * Sets the text directly, with no key events.
     */
    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** The list of that id, once it holds so many rows. */
    static android.widget.ListView list(Activity a, int id, int count) {
        android.widget.ListView list = (android.widget.ListView) a.findViewById(id);
        // Waits up to 5 s for exactly count rows. More or fewer rows fail, with the list's
        // resource name in the message.
        assertTrue("rows of " + a.getResources().getResourceEntryName(id),
                Host.waitFor(() -> list.getAdapter().getCount() == count, 5000));
        return list;
    }

    static String text(android.view.View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Chooses an item of the header popup menu that shows last. */
    static void choosePopupItem(int position) {
        android.widget.ListView items = (android.widget.ListView) shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView();
        // The item view is built fresh from the adapter and passed to performItemClick, with the
        // position used as both position and id.
        items.performItemClick(items.getAdapter().getView(position, null, items), position, position);
    }

    /** Chooses an item of the list dialog that shows last. */
    static void chooseListItem(int position) {
        // The list dialog must contain a ListView with id listView1.
        android.widget.ListView items = (android.widget.ListView) ShadowAlertDialog.getLatestAlertDialog()
                .findViewById(R.id.listView1);
        items.performItemClick(items.getAdapter().getView(position, null, items), position, position);
    }

    /** Sets the date picker that shows last to a day counted from today and presses its OK button. */
    static void pickDay(int daysFromToday) {
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.add(java.util.Calendar.DATE, daysFromToday);
        // Calendar.add rolls over months and years, so 31 January plus 1 gives 1 February. The
        // month stays zero-based, as updateDate expects.
        picker.updateDate(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH),
                day.get(java.util.Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Gives the work started by the OK button up to 5 s to run.
        Host.idleTasks(5000);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /** Clicks the first view that shows this text. */
    static void clickText(Activity a, int text) {
        String s = a.getString(text);
        android.view.View v = find(a.getWindow().getDecorView(), s);
        if (v == null)
            throw new AssertionError("no view shows " + s);
        v.performClick();
    }

    /**
     * Searches depth-first, parent before children, so the first match in layout order wins. A
     * view matches only if its whole text equals the given text.
     */
    private static android.view.View find(android.view.View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()))
            return v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View f = find(((android.view.ViewGroup) v).getChildAt(i), text);
                if (f != null)
                    return f;
            }
        return null;
    }

    /** Waits for a dialog with this message and presses its OK button. */
    static void confirmDialog(int message) {
        confirmDialog(org.robolectric.RuntimeEnvironment.getApplication().getString(message));
    }

    static void confirmDialog(String text) {
        // Waits up to 5 s for the latest alert dialog to be showing with exactly this message. An
        // earlier dialog with another message does not count.
        assertTrue("no dialog: " + text, Host.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && text.contentEquals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()), 5000));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.waitFor(() -> true, 0);
    }

    static boolean toastShown(int message) {
        String text = org.robolectric.RuntimeEnvironment.getApplication().getString(message);
        // Only the latest toast is compared, so a matching toast followed by a different one is
        // missed.
        return Host.waitFor(() -> text.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 5000);
    }

    /** Signs in through the login screen and returns the main screen that opens. */
    static MainActivity logIn(String user, String password) {
        LoginActivity login = Host.start(LoginActivity.class);
        type(login, R.id.txtUser, user);
        type(login, R.id.txtPassword, password);
        clickText(login, R.string.login);
        // Throws ClassCastException if the screen that follows is not MainActivity.
        return (MainActivity) Host.follow();
    }
}
