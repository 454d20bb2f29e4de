/*
 * Shows a list of meetings for the selected group and opens a meeting's detail screen when a row
 * is tapped. reload empties the adapter and starts a GetMeetingList task for selectedGroupId. A
 * successful result appends each returned row to the adapter. onCreate builds the adapter before
 * binding the list, and sets groupFilter to the current user's ID.
 */
package com.pelvolio.device;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.pelvolio.model.AppGlobals;
import com.pelvolio.common.TaskResult;
import com.pelvolio.device.op.GetMeetingList;
import com.pelvolio.util.MyAsyncTask;
import com.pelvolio.util.MyData;
import com.pelvolio.util.MyRow;

public class MeetingListActivity extends GroupPickerActivity implements
        AdapterView.OnItemClickListener {

    private NoteListAdapter adapter;

    @Override
    public void onTaskResult(Class taskClass, TaskResult result) {
        super.onTaskResult(taskClass, result);
        // Only GetMeetingList results are handled here, and only code 0 adds rows; any other
        // result goes only through the superclass handler.
        if (taskClass == GetMeetingList.class) {
            if (result.code == 0) {
                for (MyRow row : (MyData) result.data) {
                    adapter.add(row);
                }
            }
        }
    }

    @Override
    public void reload() {
        super.reload();
        // Emptying the adapter before the new request keeps rows from the previously selected
        // group out of the new list.
        adapter.clear();
        new MyAsyncTask(this, GetMeetingList.class).run(selectedGroupId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meeting_list);
        ListView lv = (ListView) findViewById(R.id.lv);
        // The adapter must exist before bindListViewToQuery, reload or onTaskResult use it.
        adapter = new NoteListAdapter(this, new MyData());
        bindListViewToQuery(lv, adapter, null, GetMeetingList.class, 0);
        lv.setOnItemClickListener(this);
        groupFilter = AppGlobals.session.currentUser.ID;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position,
            long id) {
        MyRow row = (MyRow) parent.getItemAtPosition(position);
        Bundle bundle = new Bundle();
        // The detail screen receives the row's "ID" column under the "id" key.
        bundle.putInt("id", row.getInt("ID"));
        openActivity(MeetingDetailActivity.class,
                R.string.title_meeting_detail, bundle);
    }

}
