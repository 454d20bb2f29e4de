/*
 * Lists the current user's notifications, newest first, and lets a row be deleted or opened.
 * GetNotifyList results arrive in onTaskResult and are appended to the adapter. A delete goes
 * through an OK/Cancel dialog with code 10103, then DeleteNotify, and on success the list is
 * requested again. Tapping a row opens a screen picked by its BizType.
 */
package com.pelvolio.device;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.pelvolio.app.NotifyQuery;
import com.pelvolio.common.TaskResult;
import com.pelvolio.model.AppGlobals;
import com.pelvolio.device.op.DeleteNotify;
import com.pelvolio.device.op.GetNotifyList;
import com.pelvolio.util.MyAsyncTask;
import com.pelvolio.util.MyData;
import com.pelvolio.util.MyRow;
import com.pelvolio.util.UI;

public class NotifyActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    protected BaseListAdapter adapter;

    /**
     * Filter and order for the list requests; filled in onCreate before the first reload.
     */
    protected NotifyQuery query = new NotifyQuery();

    @Override
    public void onDialogResult(int requestCode, Object result) {
        if (requestCode == 10103) {
            int id = (Integer) result;

            new MyAsyncTask(this, DeleteNotify.class).run(id);
        }

    }

    @Override
    public void onTaskResult(Class opClass, TaskResult result) {
        super.onTaskResult(opClass, result);
        if (opClass == GetNotifyList.class) {
            if (result.code == 0) {

                // Rows are appended, not replaced, so rows already shown stay in the list.
                for (MyRow row : (MyData) result.data) {
                    adapter.add(row);
                }

                adapter.notifyDataSetChanged();
            }
        } else if (opClass == DeleteNotify.class) {
            if (result.code == 0) {
                UI.showToast(this, R.string.msg_op_succ);
                // The list is requested again so the deleted row disappears.
                reloadList(true, GetNotifyList.class);
            }
        }
    }

    @Override
    public void reload() {
        new MyAsyncTask(this, GetNotifyList.class).run(query);
    }

    public void delete(View v) {
        // The row view carries its MyRow as tag; its ID rides through the dialog to
        // onDialogResult.
        MyRow row = (MyRow) v.getTag();
        UI.showOKCancel(this, 10103, R.string.msg_confirm_delete, R.string.no, row.getInt("ID"));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_notify_list);
        ListView lv = (ListView) findViewById(R.id.messageListView);

        MyData rows = new MyData();
        adapter = new MessageListAdapter(this, rows);
        bindListViewToQuery(lv, adapter, query, GetNotifyList.class, 0);
        lv.setOnItemClickListener(this);

        // Set after binding but before reload, so the first request already filters by user and
        // sorts by createdate descending.
        query.OrderKey = "createdate desc";
        query.MemberId = AppGlobals.session.currentUser.ID;

        reload();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position,
                            long id) {
        MyRow row = (MyRow) parent.getItemAtPosition(position);
        // A position with no row, such as a paging footer, is skipped.
        if (row != null && row.size() > 0) {
            // 301 opens new friend requests, 302 the friend list, and 401, 402 or 409 the group
            // list; any other type does nothing.
            int bizType = row.getInt("BizType");
            if (bizType == 301)
                openActivity(NewFriendListActivity.class, R.string.new_friend);
            else if (bizType == 302)
                openActivity(FriendListActivity.class, R.string.friend_list);
            else if (bizType == 401
                    || bizType == 402
                    || bizType == 409)
                openActivity(GroupListActivity.class, R.string.group_list);
        }
    }
}
