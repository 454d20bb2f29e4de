/*
 * Edits one day's note for the current user and the selected group: three free-text fields
 * (result, summary, acknowledgement) from a note master, with detail rows and plan rows below
 * them. reload clears the screen and asks GetNoteMaster for the master. Its result fills the
 * fields and calls loadDetails, which requests the type 1 and type 2 lists into two containers.
 * Each action that leaves the current note first checks hasUnsavedChanges. If there are edits it
 * runs saveNote with a mode number, and the SaveNote result dispatches on that mode to finish the
 * interrupted action.
 */
package com.pelvolio.device;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.pelvolio.app.AppConfig;
import com.pelvolio.app.NoteInfo;
import com.pelvolio.common.TaskResult;
import com.pelvolio.model.AppGlobals;
import com.pelvolio.device.op.CopyNoteTo;
import com.pelvolio.device.op.DeleteNoteDetail;
import com.pelvolio.device.op.GetGroupList;
import com.pelvolio.device.op.GetNoteDetailList;
import com.pelvolio.device.op.GetNoteMaster;
import com.pelvolio.device.op.ImportPlan;
import com.pelvolio.device.op.SaveNote;
import com.pelvolio.device.op.ShareNote;
import com.pelvolio.util.MyAsyncTask;
import com.pelvolio.util.MyData;
import com.pelvolio.util.MyRow;
import com.pelvolio.util.UI;

import java.util.Date;

/**
 * Listens for clicks on the share button and for long clicks on detail rows, which open the
 * share/delete menu.
 */
public class NoteListActivity extends GroupPickerActivity implements View.OnClickListener, View.OnLongClickListener {
    private ViewGroup detailContainer;
    private ViewGroup planContainer;

    /**
     * ID of the loaded note master; 0 means no note exists yet for this user, group and date, and
     * reload resets it to 0.
     */
    private int noteId;
    /**
     * Last master returned by GetNoteMaster, or null when there is none; hasUnsavedChanges
     * compares the text fields against it.
     */
    private MyRow noteMaster;

    /**
     * Labels for note levels A to D, indexed by the letter's position.
     */
    private String[] levelLabels;
    private String txDate;

    /**
     * Set by reload and cleared when a detail list result arrives or when the master is absent or
     * fails; while it is set, the day buttons and the share button do nothing.
     */
    private boolean loading;

    /**
     * Long-click menu entries; their order (share, delete) matches the button indexes handled in
     * onItemAction.
     */
    private String[] menuItems;

    /**
     * Runs when GetNoteMaster was queried for a copy-to target, so noteMaster here is the target's
     * master, not this screen's. A target with Status 1 only gets a toast. Any other existing
     * target asks for confirmation, and a missing one asks with the group name and date filled
     * into the message. Both dialogs use request code 1 and carry the Intent, so onDialogResult
     * can start CopyNoteTo.
     */
    private void showSaveConfirm(Intent param, MyRow noteMaster) {
        if (noteMaster != null) {
            if (noteMaster.getInt("Status") == 1)
                UI.showToast(this, R.string.yi_yi_pi);
            else
                UI.showOKCancel(this, 1, R.string.msg_note_modified, R.string.no, param);
        } else {
            String msg = getString(R.string.confirm_save_note);
            Bundle b = param.getExtras();
            UI.showOKCancel(
                    this,
                    1,
                    String.format(msg, b.getString("groupName"),
                            b.getString("txDate")), getString(R.string.no),
                    param);
        }
    }

    /**
     * Inflates one detail or plan row and appends it to vg; the row is stored as the view's tag so
     * clickRow, onItemAction and the delete dialog can read it back.
     */
    private void addDetailRow(MyData rows, int i, ViewGroup vg, int layoutId) {
        MyRow row = rows.get(i);
        View v = LayoutInflater.from(this).inflate(layoutId, null);

        String desc = row.getString("Description");

        // A Status of 1 shows the divider; every other value hides it.
        if (row.getInt("Status") == 1) {
            showView(v, R.id.divider);
        } else
            hideView(v, R.id.divider);

        UI.setEText(v, R.id.noteTime, row.getString("NoteTime"));
        // NoteLevel must be one of A, B, C or D: its position picks the label, so "C" gives
        // levelLabels[2], while any other value gives index -1.
        UI.setEText(v, R.id.noteLevel, levelLabels["ABCD".indexOf(row.getString("NoteLevel"))]);
        UI.setEText(v, R.id.content, desc);
        v.setTag(row);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A top margin of 1 separates stacked rows.
        layoutParams.setMargins(0, 1, 0, 0);
        v.setLayoutParams(layoutParams);
        vg.addView(v);
        v.setOnLongClickListener(this);
        MyBiz.setLevelColor(this, v, R.id.noteLevel, row.getString("NoteLevel"));
    }

    private void showDatePicker() {
        showDatePicker(findViewById(R.id.txDate));
    }

    /**
     * Request code 2: the chosen group and date come back in onActivityResult.
     */
    private void openCopyTo() {
        Intent it = new Intent(this, SelectCopyToActivity.class);
        startActivityForResult(it, 2);
    }

    /**
     * With no master, any non-empty field counts as a change; with a master, any field that
     * differs from its stored value does. Right after reload all fields are empty and the master
     * is null, so the result is false.
     */
    private boolean hasUnsavedChanges() {

        String result = getViewText(R.id.result);
        String summary = getViewText(R.id.summary);
        String ack = getViewText(R.id.ack);

        if (noteMaster == null)
            return !result.isEmpty() || !summary.isEmpty() || !ack.isEmpty();

        return !(result.equals(noteMaster.getString("Result"))
                && summary.equals(noteMaster.getString("Summary")) && ack
                    .equals(noteMaster.getString("Acknowledgement")));
    }

    /**
     * Opens the detail editor with request code 1, which reloads on RESULT_OK. Only types 1 and 2
     * are passed on, and the group is added only when one is selected.
     */
    private void openNoteEditor(int type) {

        Bundle b = new Bundle();
        b.putString("txDate", txDate);
        b.putInt("noteId", noteId);
        if (type == 1)
            b.putInt("type", 1);
        else if (type == 2)
            b.putInt("type", 2);

        if (groups.size() > 0 && selectedIndex >= 0)
            b.putSerializable("group", groups.get(selectedIndex));

        b.putString("title", getString(R.string.title_select_time));
        Intent it = new Intent(this, NoteDetailEditActivity.class);
        it.putExtras(b);
        this.startActivityForResult(it, 1);
    }

    /**
     * Callers check for unsaved edits before moving the day.
     */
    private void nextDay() {
        txDate = MyBiz.getDateStr(txDate, 1);
        setViewText(R.id.txDate, txDate);
        reload();
    }

    private void prevDay() {
        txDate = MyBiz.getDateStr(txDate, -1);
        setViewText(R.id.txDate, txDate);
        reload();
    }

    /**
     * Builds the note from the current fields; an ID of 0 saves a new note. The mode goes with the
     * request and comes back as result.data on success, where onTaskResult picks the follow-up: 0
     * save only, 1 or 2 open the editor, 3 and 4 change day, 5 date picker, 6 group picker, 7 copy
     * to, 8 share, 99 finish.
     */
    private void saveNote(int mode) {
        NoteInfo note = new NoteInfo();
        note.ID = noteId;
        note.TxDate = txDate;
        note.MemberId = AppGlobals.session.currentUser.ID;
        note.GroupId = selectedGroupId;

        note.Result = getViewText(R.id.result);
        note.Summary = getViewText(R.id.summary);
        note.Acknowledgement = getViewText(R.id.ack);

        new MyAsyncTask(this, SaveNote.class).run(note, mode);
    }

    private void shareNote() {
        new MyAsyncTask(this, ShareNote.class).run(noteId,true);
    }

    /**
     * Code 2 closes the screen; 10103 deletes the detail whose ID onItemAction passed; 1 copies
     * this note to the group and date carried by the Intent from showSaveConfirm.
     */
    @Override
    public void onDialogResult(int requestCode, Object result) {
        if (requestCode == 2)
            finish();
        else if (requestCode == 10103)
            new MyAsyncTask(this, DeleteNoteDetail.class).run(result);
        else if (requestCode == 1) {
            Intent intent = (Intent) result;
            int groupId = intent.getIntExtra("groupId", 0);
            // This local shadows the field; the copy goes to the target date, not the date on
            // screen.
            String txDate = intent.getStringExtra("txDate");

            new MyAsyncTask(this, CopyNoteTo.class).run(noteId, groupId, txDate);
        }
    }

    @Override
    public void onPopItemClick(View v, int buttonIndex) {
        // Header menu indexes follow headerMenuLabels in onCreate: 0 copy to, 1 import plan, 2
        // view the group's notes. Copy needs an existing note and at least one group, and pending
        // edits are saved first with mode 7.
        if (buttonIndex == 0) {
            if (noteId != 0 && groups.size() != 0) { // 复制到
                if (hasUnsavedChanges()) {
                    saveNote(7);
                } else
                    openCopyTo();
            }
        } else if (buttonIndex == 1) {
            new MyAsyncTask(this, ImportPlan.class).run(
                    AppGlobals.session.currentUser.ID, selectedGroupId, txDate);
        } else if (buttonIndex == 2) {
            Bundle b = new Bundle();
            b.putString("txDate", txDate);
            if (selectedIndex >= 0) {
                b.putSerializable("group", groups.get(selectedIndex));
                openActivity(GroupNoteListActivity.class, getViewText(R.id.lblGrpName), b);
            } else
                UI.showToast(this, R.string.choose_school_info);

        }

    }

    @Override
    public void onTaskResult(Class opClass, TaskResult result) {
        super.onTaskResult(opClass, result);

        if (opClass == GetNoteDetailList.class) {
            if (result.code == 0) {
                MyData rows = (MyData) result.data;
                // The extra is read as the list type: 2 fills the plan container, any other value
                // the detail container.
                int type = (Integer) result.extra;
                if (type == 2) {
                    for (int i = 0; i < rows.size(); i++) {
                        addDetailRow(rows, i, planContainer, R.layout.row_new_note_detail);
                    }
                } else {
                    for (int i = 0; i < rows.size(); i++) {
                        addDetailRow(rows, i, detailContainer, R.layout.row_new_note_detail);
                    }
                }

            }
            // Cleared on any detail list result, success or not, so the first of the two
            // loadDetails answers ends the loading state.
            loading = false;
        } else if (opClass == GetNoteMaster.class) {
            if (result.code == 0) {
                Object param = result.extra;

                // An Intent extra marks a copy-to target lookup from onActivityResult, so this
                // screen's fields are left untouched.
                if (param != null && param instanceof Intent)
                    showSaveConfirm((Intent) param, (MyRow) result.data);
                else {
                    detailContainer.removeAllViews();
                    planContainer.removeAllViews();
                    noteMaster = (MyRow) result.data;

                    if (noteMaster != null) {
                        // Taking the ID from the master lets a pending action on a newly saved
                        // note continue, since noteId stays 0 until this point.
                        noteId = noteMaster.getInt("ID");

                        setViewText(R.id.result, noteMaster.getString("Result"));
                        setViewText(R.id.summary, noteMaster.getString("Summary"));
                        setViewText(R.id.ack, noteMaster.getString("Acknowledgement"));
                        loadDetails();
                    } else
                        loading = false;

                    // An Integer extra is the mode of a save (1 or 2: editor type, 8: share) on a
                    // note that had no ID yet; it resumes once the new master ID is known.
                    if (param != null && param instanceof Integer && (Integer) param == 8)
                        shareNote();
                    else if (param != null && param instanceof Integer)
                        openNoteEditor((Integer) param);
                }

            } else
                loading = false;
        } else if (opClass == DeleteNoteDetail.class) {
            if (result.code == 0) {
                UI.showToast(this, R.string.msg_op_succ);
                reload();
            }

        } else if (opClass == SaveNote.class) {
            if (result.code == 0) {
                int mode = (Integer) result.data;
                if (mode == 0) {
                    UI.showToast(this, R.string.msg_save_succ);
                    reload();
                } else if (mode == 1 || mode == 2 || mode == 8 && noteId == 0) {
                    if (noteId > 0)
                        openNoteEditor(mode);
                    else
                        new MyAsyncTask(this, GetNoteMaster.class).run(AppGlobals.session.currentUser.ID, selectedGroupId,
                                txDate, mode);
                } else if (mode == 3)
                    prevDay();
                else if (mode == 4)
                    nextDay();
                else if (mode == 5)
                    showDatePicker();
                else if (mode == 6)
                    super.selectGroup(findViewById(R.id.lblGrpName));
                else if (mode == 7)
                    openCopyTo();
                else if (mode == 8)
                    shareNote();
                else if (mode == 99)
                    finish();
            }
        } else if (opClass == ShareNote.class) {
            if (result.code == 0) {
                UI.showToast(this, R.string.msg_share_succ);
                Bundle b = new Bundle();
                b.putString("txDate", txDate);

                // After sharing, the group's notes for this date open only when a group is
                // selected.
                if (selectedIndex >= 0) {
                    b.putSerializable("group", groups.get(selectedIndex));
                    openActivity(GroupNoteListActivity.class, getViewText(R.id.lblGrpName), b);
                }
            }
        } else if (opClass == CopyNoteTo.class) {
            if (result.code == 0) {
                UI.showToast(this, R.string.msg_copy_succ);
            }
        } else if (opClass == ImportPlan.class) {
            if (result.code == 0) {
                UI.showToast(this, R.string.msg_op_succ);
                reload();
            }
        } else if (opClass == GetGroupList.class) {
            if (result.code == 0) {
                // With no group selected, the label shows a prompt instead of a group name.
                if (selectedGroupId == 0)
                    setViewTextRes(R.id.lblGrpName, R.string.choose_school);
            }
        }
    }

    @Override
    public boolean canFinish() {
        // With pending edits the finish is deferred: mode 99 saves, and the SaveNote result then
        // calls finish.
        if (hasUnsavedChanges()) {
            saveNote(99);
            return false;
        } else
            return true;
    }

    @Override
    public void onItemAction(View v, int buttonIndex) {
        super.onItemAction(v, buttonIndex);
        MyRow row = (MyRow) v.getTag();

        // Only a LinearLayout view acts: 0 shares the row's description, 1 asks to delete with
        // code 10103 and the row's ID.
        if (v instanceof LinearLayout) {
            if (buttonIndex == 0)
                shareText(row.getString("Description"));
            else if (buttonIndex == 1)
                UI.showOKCancel(this, 10103,
                        R.string.msg_confirm_delete, R.string.no, row.getInt("ID"));

        }

    }

    @Override
    public void onDateChanged(View view, int year, int monthOfYear,
                              int dayOfMonth) {
        super.onDateChanged(view, year, monthOfYear, dayOfMonth);
        // The new date is read back from the date view after the base handling and before the
        // reload.
        txDate = getViewText(R.id.txDate);
        reload();

    }

    @Override
    public void reload() {
        // Resets to an empty, unsaved state before querying, so hasUnsavedChanges is false until
        // the master arrives.
        super.reload();
        detailContainer.removeAllViews();
        planContainer.removeAllViews();

        setViewText(R.id.result, "");
        setViewText(R.id.summary, "");
        setViewText(R.id.ack, "");

        noteId = 0;
        noteMaster = null;
        new MyAsyncTask(this, GetNoteMaster.class).run(AppGlobals.session.currentUser.ID,
                selectedGroupId, txDate);
        loading = true;
    }

    /**
     * Opens the editor on an existing row taken from the view tag, with the row's own Type and the
     * date shown on screen; request code 1 reloads on return.
     */
    public void clickRow(View v) {
        MyRow row = (MyRow) v.getTag();

        Bundle b = new Bundle();
        b.putString("txDate", getViewText(R.id.txDate));
        b.putInt("type", row.getInt("Type"));
        b.putSerializable("noteDetail", row);

        if (selectedIndex >= 0)
            b.putSerializable("group", groups.get(selectedIndex));

        b.putString("title", getString(R.string.title_select_time));
        Intent it = new Intent(this, NoteDetailEditActivity.class);
        it.putExtras(b);

        startActivityForResult(it, 1);
    }

    public void loadDetails() {
        detailContainer.removeAllViews();
        planContainer.removeAllViews();

        // The last argument picks details (1) or plans (2), and onTaskResult routes each result by
        // it.
        new MyAsyncTask(this, GetNoteDetailList.class).run(
                AppGlobals.session.currentUser.ID, selectedGroupId, txDate,
                1);
        new MyAsyncTask(this, GetNoteDetailList.class).run(
                AppGlobals.session.currentUser.ID, selectedGroupId, txDate,
                2);
    }

    public void newNoteDetail(View v) {
        // Edits are saved first with mode 1, so the editor opens on a stored note.
        if (hasUnsavedChanges())
            saveNote(1);
        else
            openNoteEditor(1);

    }

    public void newNotePlan(View v) {

        if (hasUnsavedChanges())
            saveNote(2);
        else
            openNoteEditor(2);
    }

    public void nextDay(View v) {
        // Ignored while loading; with edits, mode 4 saves before moving forward.
        if (!loading) {
            if (hasUnsavedChanges())
                saveNote(4);
            else
                nextDay();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Request 1 (editor) reloads. Request 2 (copy-to picker) looks up the target's master,
            // with the returned Intent as a fourth argument so the result reaches showSaveConfirm;
            // picking the current group and date does nothing.
            if (requestCode == 1) {
                reload();
            } else if (requestCode == 2) {
                int groupId = data.getIntExtra("groupId", 0);
                String txDate = data.getStringExtra("txDate");

                if (groupId != selectedGroupId
                        || !txDate.equals(this.txDate))
                    new MyAsyncTask(this, GetNoteMaster.class).run(
                            AppGlobals.session.currentUser.ID, groupId, txDate, data);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Same deferral as canFinish: mode 99 saves, then the save result finishes.
        if (hasUnsavedChanges())
            saveNote(99);
        else
            finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_note_list);
        levelLabels = getResources().getStringArray(R.array.note_level);

        detailContainer = (ViewGroup) findViewById(R.id.noteDetailContainer);
        planContainer = (ViewGroup) findViewById(R.id.notePlanContainer);

        Bundle b = getIntent().getExtras();
        // The date comes from the starting Intent's txDate extra, or today in AppConfig.dateFormat
        // when absent.
        txDate = b.getString("txDate");
        if (txDate == null)
            txDate = AppConfig.dateFormat.format(new Date());

        setViewText(R.id.txDate, txDate);

        menuItems = new String[] { getString(R.string.share),
                getString(R.string.delete) };

        showView(R.id.btnMenu);

        // Label order fixes the indexes handled in onPopItemClick.
        headerMenuLabels = new String[] { getString(R.string.copy_to),
                getString(R.string.import_plan), getString(R.string.load_view)};

        headerMenuIcons = new int[] { R.drawable.ic_action_copy, R.drawable.ic_action_import , R.drawable.ic_action_view};

        hasAllOption = true;
        groupFilter = AppGlobals.session.currentUser.ID;
        showView(R.id.btnSchool);

        // btnSchool acts as the share button and is handled in onClick.
        findViewById(R.id.btnSchool).setOnClickListener(this);

    }

    @Override
    public boolean onLongClick(View v) {

        // Icons follow menuItems order: share, then delete.
        showMenuDialog(v, menuItems, new int[] { R.drawable.ic_action_share, R.drawable.ic_action_discard });
        return false;
    }

    public void prevDay(View v) {
        if (!loading) {
            if (hasUnsavedChanges())
                saveNote(3);
            else
                prevDay();
        }

    }

    /**
     * 保存日志，不改变视图
     */
    public void saveNote(View v) {
        saveNote(0);

    }

    public void selectDate(View v) {
        // Mode 5 reopens the date picker once the save succeeds.
        if (hasUnsavedChanges())
            saveNote(5);
        else
            showDatePicker(v); // 显示对话框
    }

    @Override
    public void selectGroup(View v) {
        // Mode 6 opens the base group picker once the save succeeds.
        if (hasUnsavedChanges())
            saveNote(6);
        else
            super.selectGroup(v);
    }

    @Override
    public void onClick(View v) {
        // Sharing needs no load in progress, something to share (a saved note or unsaved text) and
        // a selected group; unsaved text is saved with mode 8 before sharing.
        if (v.getId() == R.id.btnSchool && !loading) {
            if (noteId == 0 && !this.hasUnsavedChanges()) {
                UI.showToast(this, R.string.msg_no_data);
            } else if (selectedGroupId <= 0)
                UI.showToast(this, R.string.msg_select_group, Toast.LENGTH_LONG);
            else {
                if (hasUnsavedChanges())
                    saveNote(8);
                else
                    shareNote();

            }
        }
    }
}
