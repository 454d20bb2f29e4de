/*
 * Checks the main screen's month calendar, its rotating banner and its tab bar. Notes are saved
 * straight through the SaveNote operation, then MainActivity is started and the calendar's grid
 * adapter is read cell by cell to find the days carrying the has-note mark. The calendar is then
 * stepped by month and year, and a tapped day is checked to start the note list for that date.
 */
package com.pelvolio.device;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.pelvolio.app.AppConfig;
import com.pelvolio.app.NoteInfo;
import com.pelvolio.device.op.SaveNote;
import com.pelvolio.model.AppGlobals;
import com.pelvolio.util.MyRow;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The main screen: its calendar, banner and tab bar. */
public class MainCalendarTest extends BackendTest {
    /**
     * Today's date with the day of month replaced, formatted by AppConfig.dateFormat, so day(3)
     * and day(17) both fall in the current month and the expected values follow the clock.
     */
    private static String day(int dayOfMonth) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        return AppConfig.dateFormat.format(c.getTime());
    }

    private static void saveNote(String txDate) {
        NoteInfo note = new NoteInfo();
        // The note belongs to the signed-in member, so logIn must run before this; the test
        // expects SaveNote to answer with code 0.
        note.MemberId = AppGlobals.session.currentUser.ID;
        note.TxDate = txDate;
        note.Result = "done";
        assertEquals(0, new SaveNote(RuntimeEnvironment.getApplication()).execute(note, 0).code);
    }

    /** The dates of the calendar cells that show the has-note mark. */
    private static List<String> markedDays(MainActivity main) {
        // Each adapter position is built with getView and, when its has_action mark is visible,
        // the position's MyRow item supplies the cell's Date under the key date.
        GridView grid = (GridView) main.findViewById(R.id.grid);
        List<String> days = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            if (cell.findViewById(R.id.has_action).getVisibility() == View.VISIBLE)
                days.add(AppConfig.dateFormat.format((Date) ((MyRow) grid.getAdapter().getItem(i)).get("date")));
        }
        return days;
    }

    @Test
    public void calendarMarksTheDaysWithNotesAndMovesBetweenMonths() {
        logIn(USER, PASSWORD);
        saveNote(day(3));
        saveNote(day(17));
        MainActivity main = Host.start(MainActivity.class);
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so one is added to match the title's year.month form;
        // month index 2 is shown as 3.
        String thisMonth = now.get(Calendar.YEAR) + "." + (now.get(Calendar.MONTH) + 1);
        assertEquals(thisMonth, main.getViewText(R.id.txtYearMonth));
        assertTrue(Host.waitFor(() -> markedDays(main).size() == 2, 5000));
        assertEquals(List.of(day(3), day(17)), markedDays(main));

        clickText(main, R.string.next_month);
        now.add(Calendar.MONTH, 1);
        assertEquals(now.get(Calendar.YEAR) + "." + (now.get(Calendar.MONTH) + 1), main.getViewText(R.id.txtYearMonth));
        // An empty result cannot be polled for, so a fixed 500 ms of looper idling gives the
        // month's load time to mark any cell before checking that none is marked.
        Host.waitFor(() -> false, 500);
        assertEquals(List.of(), markedDays(main));
        GridView grid = (GridView) main.findViewById(R.id.grid);
        Calendar first = Calendar.getInstance();
        first.setTime((Date) ((MyRow) grid.getAdapter().getItem(0)).get("date"));
        // The grid begins on a Sunday and holds a whole number of seven-day weeks.
        assertEquals(Calendar.SUNDAY, first.get(Calendar.DAY_OF_WEEK));
        assertEquals(0, grid.getAdapter().getCount() % 7);

        clickText(main, R.string.prev_year);
        now.add(Calendar.YEAR, -1);
        assertEquals(now.get(Calendar.YEAR) + "." + (now.get(Calendar.MONTH) + 1), main.getViewText(R.id.txtYearMonth));
        // Next year then previous month undo the earlier previous year and next month, bringing
        // the title back to the current month.
        clickText(main, R.string.next_year);
        clickText(main, R.string.prev_month);
        assertEquals(thisMonth, main.getViewText(R.id.txtYearMonth));
        assertTrue(Host.waitFor(() -> markedDays(main).size() == 2, 5000));

        int cell = 0;
        // Scans for the cell of the 17th; each step formats the cell's date and compares the
        // strings.
        while (!day(17).equals(AppConfig.dateFormat.format((Date) ((MyRow) grid.getAdapter().getItem(cell)).get("date"))))
            cell++;
        grid.performItemClick(grid.getAdapter().getView(cell, null, grid), cell, cell);
        Intent notes = Host.nextStarted(2000);
        assertEquals(NoteListActivity.class.getName(), notes.getComponent().getClassName());
        assertEquals(day(17), notes.getStringExtra("txDate"));
    }

    @Test
    public void bannerTurnsThroughTheCompanyAdsAndTheTabBarSwitchesScreens() {
        MainActivity main = logIn(USER, PASSWORD);
        assertTrue(Host.waitFor(() -> main.adViews.size() == 2
                && "Welcome to the company".contentEquals(((TextView) ((View) main.adViews.get(0)).findViewById(R.id.adName)).getText()), 5000));
        assertEquals(2, main.pager.getAdapter().getCount());
        // The banner turns by itself, so page 1 is awaited for up to 9000 ms.
        assertTrue("the banner turns its pages", Host.waitFor(() -> main.pager.getCurrentItem() == 1, 9000));
        assertEquals("Notes are due on Friday",
                ((TextView) ((View) main.adViews.get(1)).findViewById(R.id.adName)).getText().toString());

        ViewGroup tabbar = (ViewGroup) main.findViewById(R.id.tabbar);
        // The second tab starts GroupListActivity with index 1 and the office tab's title as
        // extras.
        main.gopage(tabbar.getChildAt(1));
        Intent groups = Host.nextStarted(2000);
        assertEquals(GroupListActivity.class.getName(), groups.getComponent().getClassName());
        assertEquals(1, groups.getIntExtra("index", 0));
        assertEquals(main.getString(R.string.tab_office), groups.getStringExtra("title"));
    }
}
