/*
 * Covers a day's note screen: entering it from today's calendar cell, adding details and plans
 * through the editor, saving the result and summary, moving between days, sharing to a group,
 * copying to another group, importing the previous day's plan and scheduling a plan's alarm.
 * Because Host.launch builds each editor on its own, results never flow back automatically; the
 * tests check the editor's result and then call onActivityResult on the note screen by hand, with
 * request code 1 for the editor and 2 for the copy target. Rows in backend.notes, backend.details
 * and backend.objectives are seeded or read to check what was saved.
 */
package com.pelvolio.device;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.GridView;

import backend.Backend;

import com.pelvolio.app.AppConfig;
import com.pelvolio.model.AppGlobals;
import com.pelvolio.util.MyRow;

import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

/** A day's note: its details and plans, its result, sharing, the plan import, copying and alarms. */
public class NoteListTest extends BackendTest {
    /**
     * Formatted once when the class loads, so every test here uses the same today even if the
     * clock passes midnight while they run.
     */
    private static final String TODAY = AppConfig.dateFormat.format(new Date());

    /** Signs in and taps today on the calendar, as the user opens a day. */
    private NoteListActivity openToday() {
        // Scans the grid for today's cell as the calendar test does, then follows the
        // NoteListActivity the click starts and waits for its load.
        MainActivity main = logIn(USER, PASSWORD);
        GridView grid = (GridView) main.findViewById(R.id.grid);
        int cell = 0;
        while (!TODAY.equals(AppConfig.dateFormat.format((Date) ((MyRow) grid.getAdapter().getItem(cell)).get("date"))))
            cell++;
        grid.performItemClick(grid.getAdapter().getView(cell, null, grid), cell, cell);
        NoteListActivity notes = (NoteListActivity) Host.follow();
        Host.idleTasks(5000);
        return notes;
    }

    /** Saves a detail in the editor that the note screen opened, and hands its result back. */
    private static void saveDetail(NoteListActivity notes, String time, String level, String text) {
        NoteDetailEditActivity edit = (NoteDetailEditActivity) Host.follow();
        Host.idleTasks(5000);
        type(edit, R.id.txtTime, time);
        // The level is typed and also chosen by its index in ABCD, so B selects item 1; with level
        // null the default is kept, which the first test shows as the first note_level entry.
        if (level != null) {
            type(edit, R.id.txtLevel, level);
            edit.onItemAction(edit.findViewById(R.id.txtLevel), "ABCD".indexOf(level.charAt(0)));
        }
        type(edit, R.id.txtDescription, text);
        edit.save(null);
        assertTrue(Host.waitFor(edit::isFinishing, 5000));
        // The editor was launched separately by Host.follow, so its RESULT_OK is checked on its
        // shadow and handed to the note screen with request code 1 to make it reload.
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        notes.onActivityResult(1, Activity.RESULT_OK, null);
        Host.idleTasks(5000);
    }

    /**
     * Joins every child row of the container as time, level and content with a semicolon after
     * each, so an empty container gives an empty string.
     */
    private static String rows(NoteListActivity notes, int container) {
        ViewGroup vg = (ViewGroup) notes.findViewById(container);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < vg.getChildCount(); i++)
            sb.append(describeRow(vg, i)).append(';');
        return sb.toString();
    }

    private static String describeRow(ViewGroup vg, int i) {
        android.view.View v = vg.getChildAt(i);
        return ((android.widget.TextView) v.findViewById(R.id.noteTime)).getText() + " "
                + ((android.widget.TextView) v.findViewById(R.id.noteLevel)).getText() + " "
                + ((android.widget.TextView) v.findViewById(R.id.content)).getText();
    }

    private Backend.Row note(int groupId) {
        // Returns the first backend note with that group ID, or null; group 0 is the note saved
        // without a group.
        for (Backend.Row n : backend.notes)
            if ((Integer) n.get("GroupId") == groupId)
                return n;
        return null;
    }

    @Test
    public void detailsGoToANewNoteThenToTheSameNoteAndShowInTimeOrder() {
        NoteListActivity notes = openToday();
        assertEquals(TODAY, notes.getViewText(R.id.txDate));
        notes.newNoteDetail(null);
        // The second detail is earlier, so the rows must come out in time order, 08:30 before
        // 10:00, and both details land in one backend note.
        saveDetail(notes, "10:00", "B", "Call the supplier");
        notes.newNoteDetail(null);
        saveDetail(notes, "08:30", null, "Write the report");
        String[] levels = notes.getResources().getStringArray(R.array.note_level);
        assertEquals("08:30 " + levels[0] + " Write the report;10:00 " + levels[1] + " Call the supplier;",
                rows(notes, R.id.noteDetailContainer));
        assertEquals("", rows(notes, R.id.notePlanContainer));
        assertEquals(1, backend.notes.size());
    }

    @Test
    public void aDetailIsEditedAndDeletedFromItsRow() {
        NoteListActivity notes = openToday();
        notes.newNoteDetail(null);
        saveDetail(notes, "09:00", null, "Visit the client");
        ViewGroup details = (ViewGroup) notes.findViewById(R.id.noteDetailContainer);
        // Tapping a row opens it in the editor; once it is marked finished and saved, the row
        // shows its divider.
        details.getChildAt(0).performClick();
        NoteDetailEditActivity edit = (NoteDetailEditActivity) Host.follow();
        assertEquals("Visit the client", edit.getViewText(R.id.txtDescription));
        type(edit, R.id.txtDescription, "Visit the client at noon");
        edit.setChecked(R.id.chkFinish, true);
        edit.save(null);
        assertTrue(Host.waitFor(edit::isFinishing, 5000));
        notes.onActivityResult(1, Activity.RESULT_OK, null);
        Host.idleTasks(5000);
        assertTrue(rows(notes, R.id.noteDetailContainer).endsWith("Visit the client at noon;"));
        assertEquals(android.view.View.VISIBLE, details.getChildAt(0).findViewById(R.id.divider).getVisibility());

        // A long press opens a choice list whose item 1 deletes, after a confirmation dialog.
        details.getChildAt(0).performLongClick();
        chooseListItem(1);
        confirmDialog(R.string.msg_confirm_delete);
        assertTrue(toastShown(R.string.msg_op_succ));
        Host.idleTasks(5000);
        assertEquals("", rows(notes, R.id.noteDetailContainer));
    }

    @Test
    public void theResultIsSavedAndLeavingSavesWhatIsUnsaved() {
        NoteListActivity notes = openToday();
        type(notes, R.id.result, "Two contracts signed");
        // The cast picks the saveNote overload that takes a View.
        notes.saveNote((android.view.View) null);
        assertTrue(toastShown(R.string.msg_save_succ));
        Host.idleTasks(5000);
        assertEquals("Two contracts signed", notes.getViewText(R.id.result));

        notes.selectDate(notes.findViewById(R.id.txDate));
        Host.idleTasks(5000);
        // After the date picker, the screen shows the day before with an empty result; nextDay
        // brings back today's saved result.
        pickDay(-1);
        assertEquals(MyBiz.getDateStr(TODAY, -1), notes.getViewText(R.id.txDate));
        assertEquals("", notes.getViewText(R.id.result));
        notes.nextDay(null);
        Host.idleTasks(5000);
        assertEquals("Two contracts signed", notes.getViewText(R.id.result));

        type(notes, R.id.summary, "A good day");
        // Leaving by the header's back button saves the unsaved summary along with the result into
        // the same backend note.
        click(notes, R.id.header_back);
        assertTrue(Host.waitFor(notes::isFinishing, 5000));
        assertEquals("A good day", backend.notes.get(0).get("Summary"));
        assertEquals("Two contracts signed", backend.notes.get(0).get("Result"));
    }

    @Test
    public void aNoteIsSharedToItsGroupAndCopiedToAnother() {
        // Member 1 owns both groups; their IDs are read from the created rows.
        int me = 1;
        int sales = (Integer) backend.createGroup("C001", "Sales", me, List.of()).get("ID");
        int service = (Integer) backend.createGroup("C001", "Service", me, List.of()).get("ID");
        NoteListActivity notes = openToday();
        assertEquals(notes.getString(R.string.choose_school), notes.getViewText(R.id.lblGrpName));
        // With no group chosen, sharing refuses first for an empty result and then asks for a
        // group.
        click(notes, R.id.btnSchool);
        assertEquals(notes.getString(R.string.msg_no_data), ShadowToast.getTextOfLatestToast());
        type(notes, R.id.result, "Shared result");
        click(notes, R.id.btnSchool);
        assertEquals(notes.getString(R.string.msg_select_group), ShadowToast.getTextOfLatestToast());

        // Choosing a group first saves the groupless note, then item 1 in the list switches to
        // Sales and loads its own, still empty, result.
        notes.selectGroup(notes.findViewById(R.id.lblGrpName));
        Host.idleTasks(5000);
        assertEquals("the note without a group is saved first", "Shared result", note(0).get("Result"));
        chooseListItem(1);
        Host.idleTasks(5000);
        assertEquals("Sales", notes.getViewText(R.id.lblGrpName));
        assertEquals("", notes.getViewText(R.id.result));
        type(notes, R.id.result, "Sales result");
        click(notes, R.id.btnSchool);
        assertTrue(toastShown(R.string.msg_share_succ));
        // Sharing opens the group's note list titled with the group's name and flags the backend
        // note as shared.
        Intent shared = Host.nextStarted(2000);
        assertEquals(GroupNoteListActivity.class.getName(), shared.getComponent().getClassName());
        assertEquals("Sales", shared.getStringExtra("title"));
        assertEquals(true, note(sales).get("IsShared"));

        notes.newNoteDetail(null);
        saveDetail(notes, "10:00", null, "Call the supplier");
        click(notes, R.id.menu);
        // Popup item 0 copies: the copy screen returns the chosen group in its result intent,
        // which is handed to the note screen with request code 2; a dialog naming the group and
        // date then asks before copying.
        choosePopupItem(0);
        SelectCopyToActivity copy = (SelectCopyToActivity) Host.follow();
        Host.idleTasks(5000);
        copy.onItemAction(copy.findViewById(R.id.lblGrpName), 1);
        copy.ok(null);
        Intent target = shadowOf(copy).getResultIntent();
        assertEquals("Service", target.getStringExtra("groupName"));
        notes.onActivityResult(2, Activity.RESULT_OK, target);
        String question = String.format(notes.getString(R.string.confirm_save_note), "Service", TODAY);
        confirmDialog(question);
        assertTrue(toastShown(R.string.msg_copy_succ));
        assertEquals("Sales result", note(service).get("Result"));
        assertTrue("the day keeps its own details", rows(notes, R.id.noteDetailContainer).endsWith("Call the supplier;"));
    }

    @Test
    public void thePlanForTomorrowIsImportedOnTheNextDay() {
        NoteListActivity notes = openToday();
        notes.newNotePlan(null);
        // Plans go through the plan button and appear in their own container, apart from the
        // details.
        saveDetail(notes, "09:00", "A", "Prepare the offer");
        assertTrue(rows(notes, R.id.notePlanContainer).endsWith("Prepare the offer;"));

        notes.nextDay(null);
        Host.idleTasks(5000);
        assertEquals(MyBiz.getDateStr(TODAY, 1), notes.getViewText(R.id.txDate));
        assertEquals("", rows(notes, R.id.noteDetailContainer));
        click(notes, R.id.menu);
        // On the next day, popup item 1 imports the previous day's plan as details.
        choosePopupItem(1);
        assertTrue(toastShown(R.string.msg_op_succ));
        Host.idleTasks(5000);
        assertTrue(rows(notes, R.id.noteDetailContainer).endsWith("Prepare the offer;"));
    }

    @Test
    public void anAlarmOnAPlanOpensTheAlarmScreenWithItsText() {
        // Seeds member 1's monthly objective, which the plan editor shows.
        Backend.Row goals = new Backend.Row();
        goals.put("MonthlyObjective", "Ten new clients");
        backend.objectives.put(1, goals);
        NoteListActivity notes = openToday();
        notes.newNotePlan(null);
        NoteDetailEditActivity edit = (NoteDetailEditActivity) Host.follow();
        Host.idleTasks(5000);
        assertEquals("Ten new clients", edit.getViewText(R.id.lblMonth));
        assertTrue(edit.getViewText(R.id.button1).endsWith("(" + edit.getString(R.string.workplan) + ")"));
        type(edit, R.id.txtTime, "09:00");
        // The alarm offset 15 is in minutes; setting it with no description only toasts a prompt,
        // and a save with no description neither finishes nor stores a note.
        type(edit, R.id.txtAlarmTime, "15");
        click(edit, R.id.btnDelAlarm);
        assertEquals(edit.getString(R.string.msg_inputTxContent), ShadowToast.getTextOfLatestToast());
        edit.save(null);
        Host.idleTasks(5000);
        assertFalse("an empty description is not saved", edit.isFinishing());
        assertTrue(backend.notes.isEmpty());

        type(edit, R.id.txtDescription, "Meet the bank");
        // With a description, the alarm button saves the detail and schedules the alarm.
        click(edit, R.id.btnDelAlarm);
        assertTrue(toastShown(R.string.msg_setAlarmOK));
        assertEquals(edit.getString(R.string.msg_hasAlarm), edit.getViewText(R.id.txtAlarmStatus));
        assertEquals("Meet the bank", backend.details.get(0).get("Description"));

        ShadowAlarmManager alarms = shadowOf((AlarmManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // A plan is dated the day after TODAY; the alarm fires 15 × 60000 = 900000 ms before 09:00
        // on that day.
        String datetime = MyBiz.getDateStr(TODAY, 1) + " 09:00";
        assertEquals(AppConfig.dateTimeFormat.parse(datetime, new java.text.ParsePosition(0)).getTime() - 15 * 60000,
                alarm.triggerAtTime);
        // Starts the alarm screen from the intent saved in the alarm's PendingIntent, as the
        // AlarmManager would.
        org.robolectric.android.controller.ActivityController<AlarmAlertActivity> ringing = org.robolectric.Robolectric
                .buildActivity(AlarmAlertActivity.class, shadowOf(alarm.operation).getSavedIntent()).setup();
        AlarmAlertActivity ring = ringing.get();
        assertEquals(datetime, ring.getViewText(R.id.datetime));
        assertEquals("Meet the bank", ring.getViewText(R.id.description));
        android.os.Vibrator vibrator = (android.os.Vibrator) ring.getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());
        // Pausing, stopping and destroying the screen, as leaving by back does, must stop the
        // vibration.
        ringing.pause().stop().destroy();
        assertFalse("leaving by back stops the alarm", shadowOf(vibrator).isVibrating());

        // btnUpdate now cancels the alarm, leaving none scheduled.
        click(edit, R.id.btnUpdate);
        assertTrue(toastShown(R.string.msg_cancelAlarmOK));
        assertNull(alarms.getNextScheduledAlarm());
    }
}
