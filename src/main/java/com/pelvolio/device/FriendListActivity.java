/*
 * Friends tab that lists the current user's friends and shows a count badge filled from
 * GetNewCount. onCreate fills the shared friendQuery: host is the current user, Status is 2 and
 * the order key is "id". bindListViewToQuery and reload both use that query. onResume reloads the
 * list and refreshes the count; GetFriends rows are appended to the adapter, and reload sends
 * nothing when the user ID is not positive.
 */
package com.pelvolio.device;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.pelvolio.model.AppGlobals;
import com.pelvolio.model.FriendQuery;
import com.pelvolio.common.TaskResult;
import com.pelvolio.device.op.GetFriends;
import com.pelvolio.device.op.GetNewCount;
import com.pelvolio.util.MyAsyncTask;
import com.pelvolio.util.MyData;
import com.pelvolio.util.MyRow;

public class FriendListActivity extends MainTabActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private FriendAdapter2 adapter;
    /**
     * One query object is shared by the list binding and reload, so the fields set in onCreate
     * apply to every fetch.
     */
    private FriendQuery friendQuery = new FriendQuery();

    @Override
    public void onTaskResult(Class cls, TaskResult taskResult) {
        super.onTaskResult(cls, taskResult);
        if (cls == GetFriends.class) {
            if (taskResult.code == 0) {
                for (MyRow row : (MyData) taskResult.data) {
                    this.adapter.add(row);
                }
                this.adapter.notifyDataSetChanged();
            }
        } else if (cls == GetNewCount.class) {
            if (taskResult.code == 0) {
                int count = ((MyRow) taskResult.data).getInt("NewFriendCount");
                // A count of 0 or less hides the badge; a count of 3 shows "3", and the return
                // skips the hide.
                if (count > 0) {
                    setViewText(R.id.newCount, count + "");
                    showView(R.id.newCount);
                    return;
                }
                hideView(R.id.newCount);
            }
        }
    }

    @Override
    public void reload() {
        if (AppGlobals.session.currentUser.ID > 0) {
            new MyAsyncTask(this, GetFriends.class).run(this.friendQuery);
        }
    }

    public void onClick(View view) {
        if (view.getId() == R.id.imgAction) {
            openActivity(MemberListActivity.class, 2131361968);
        }
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2130903068);
        ListView listView = (ListView) findViewById(R.id.listView);
        // The header takes position 0, so a tap on it also reaches onItemClick, with no row.
        listView.addHeaderView(LayoutInflater.from(this).inflate(2130903143, null));
        this.adapter = new FriendAdapter2(this, new MyData());
        bindListViewToQuery(listView, this.adapter, this.friendQuery, GetFriends.class, 0);
        listView.setOnItemClickListener(this);
        // These fields are set after bindListViewToQuery receives the object; because it is the
        // same instance, the binding still sees them.
        this.friendQuery.OrderKey = "id";
        this.friendQuery.HostId = AppGlobals.session.currentUser.ID;
        this.friendQuery.Status = 2;
        showView(R.id.imgAction);
        findViewById(R.id.imgAction).setOnClickListener(this);
    }

    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        MyRow myRow = (MyRow) adapterView.getItemAtPosition(position);
        if (myRow == null) // the header row holds no friend
            return;
        Bundle bundle = new Bundle();
        bundle.putInt("memberId", myRow.getInt("FriendId"));
        // The friend's id is passed under "memberId", and the friend's name becomes the title.
        openActivity(MemberInfoActivity.class, myRow.getString("FriendName"), bundle);
    }

    public void onResume() {
        super.onResume();
        reloadList(true, GetFriends.class);
        // Runs on each resume so the badge reflects the latest count.
        new MyAsyncTask(this, GetNewCount.class).run(AppGlobals.session.clientInfo.Code, AppGlobals.session.currentUser.ID);
    }

    public void viewNewFriends(View view) {
        openActivity(NewFriendListActivity.class, 2131361969);
    }
}
