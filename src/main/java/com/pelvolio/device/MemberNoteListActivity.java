/*
 * Lists the notes one member has shared, filtered by the chosen group, on top of NoteListPage.
 * onCreate reads memberId from the intent into pageInfo and groupFilter. Only a member viewing
 * their own notes gets the "all" option. reload copies selectedGroupId into pageInfo before the
 * superclass loads, and refreshViews empties the note adapter before reloading.
 */
package com.pelvolio.device;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.pelvolio.model.AppGlobals;
import com.pelvolio.common.TaskResult;
import com.pelvolio.device.op.GetGroupList;
import com.pelvolio.device.op.GetGroupNoteList;
import com.pelvolio.util.MyData;

public class MemberNoteListActivity extends NoteListPage implements
        AdapterView.OnItemLongClickListener {

    @Override
    public void onTaskResult(Class taskClass, TaskResult result) {
        super.onTaskResult(taskClass, result);
        if (taskClass == GetGroupList.class) {
            if (result.code == 0) {
                // No groups: show the "add target" hint and hide the toggle
                if (groups.size() == 0) {
                    setViewTextRes(2131296349, R.string.addtarget);
                    hideView(R.id.btn_toggle);
                }
            }
        }
    }

    @Override
    public void reload() {
        // This must happen before super.reload so the request uses the currently selected group.
        pageInfo.GroupId = selectedGroupId;
        super.reload();
    }

    @Override
    protected void refreshViews() {
        // Emptying first keeps notes from the previous selection from staying in the list.
        noteAdapter.clear();
        reload();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_note_list);
        ListView lv = (ListView) findViewById(R.id.lv);
        View headView = getLayoutInflater().inflate(R.layout.view_simplequery,
                null);
        // The header is attached before the adapter is bound to the list.
        lv.addHeaderView(headView);
        noteAdapter = new NoteDateAdapter(this, new MyData());
        bindListViewToQuery(lv, noteAdapter, pageInfo, GetGroupNoteList.class, R.string.title_target_note_list);
        Bundle extras = this.getIntent().getExtras();
        // The most recently shared notes come first.
        pageInfo.OrderKey = "sharedate desc";
        lv.setOnItemLongClickListener(this);
        pageInfo.MemberId = extras.getInt("memberId");
        groupFilter = pageInfo.MemberId;
        emptyMessageId = R.string.no_target;
        // True only when the viewed member is the signed-in user.
        hasAllOption = AppGlobals.session.currentUser.ID == pageInfo.MemberId;
    }

}
