/*
 * Lists the current user's friends in the group given by the groupId extra, sorted by id with
 * status 2. Checkbox clicks keep selectedIds up to date. ok returns the chosen ids under
 * "memberIds". In group-creation mode it also needs a group name and adds the current user to the
 * ids. Tapping a row opens that friend's profile instead.
 */
package com.pelvolio.device;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;

import com.pelvolio.model.AppGlobals;
import com.pelvolio.model.FriendQuery;
import com.pelvolio.common.TaskResult;
import com.pelvolio.device.op.CreateGroup;
import com.pelvolio.device.op.GetFriends;
import com.pelvolio.util.MyAsyncTask;
import com.pelvolio.util.MyData;
import com.pelvolio.util.MyRow;
import com.pelvolio.util.UI;

import java.util.ArrayList;

public class SelectMemberActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private FriendListAdapter memberAdapter;
    private boolean createGroup;
    private FriendQuery friendQuery = new FriendQuery();
    /**
     * Member ids as Integers. clickCheck checks indexOf before adding, so it never adds an id
     * twice.
     */
    public ArrayList selectedIds = new ArrayList();

    @Override
    public void onTaskResult(Class taskClass, TaskResult result) {
        super.onTaskResult(taskClass, result);
        if (taskClass == GetFriends.class) {
            if (result.code == 0) {
                MyData data = (MyData) result.data;
                if (data != null) {
                    for (MyRow row : data) {
                        memberAdapter.add(row);
                    }
                }
                memberAdapter.notifyDataSetChanged();
                // A null or empty result toggles the groupsMessage view.
                if (data == null || data.size() == 0) {
                    toggleView(R.id.groupsMessage);
                }
            }
        } else if (taskClass == CreateGroup.class) {
            UI.showToast(this, R.string.new_group_success);
        }
    }

    @Override
    public void reload() {
        // No fetch happens unless a user with a positive id is logged in.
        if (AppGlobals.session.currentUser.ID > 0) {
            new MyAsyncTask(this, GetFriends.class).run(friendQuery);
        }
    }

    public void clickCheck(View source) {
        int memberId = (Integer) source.getTag();
        boolean isChecked = ((CheckBox) source).isChecked();
        // indexOf compares the boxed memberId by equals, so the same id is found even from a new
        // box.
        int existingIndex = selectedIds.indexOf(memberId);

        if (isChecked) {
            if (existingIndex < 0) {
                selectedIds.add(memberId);
            }
        } else {
            if (existingIndex >= 0) {
                // existingIndex is a primitive int, so this calls remove(int) and removes by
                // position. Passing memberId itself would also pick remove(int) and delete the
                // wrong entry.
                selectedIds.remove(existingIndex);
            }
        }
    }

    public void ok(View source) {
        if ((selectedIds == null || selectedIds.size() == 0)) {
            UI.showToast(this, R.string.need_select_member);
        } else {
            Intent intent = new Intent();
            if (createGroup) {
                String groupName = getViewText(R.id.group);
                if ("".equals(groupName)) {
                    UI.showInvalid(this, R.string.group_name);
                    return;
                } else {
                    // The creator is added to the selection only after the name check passes. For
                    // example, user 3 choosing 5 and 9 returns [5, 9, 3].
                    selectedIds.add(AppGlobals.session.currentUser.ID);
                    intent.putExtra("groupName", groupName);
                }
            }

            intent.putExtra("memberIds", selectedIds);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.select_member);

        ListView list = (ListView) findViewById(R.id.list);
        memberAdapter = new FriendListAdapter(this, new MyData());
        bindListViewToQuery(list, memberAdapter, friendQuery, GetFriends.class, R.string.conversation);
        list.setOnItemClickListener(this);

        Bundle source = getIntent().getExtras();
        // Reads groupId from the launching intent's extras; a missing key gives 0.
        friendQuery.GroupId = source.getInt("groupId");
        friendQuery.OrderKey = "id";
        friendQuery.HostId = AppGlobals.session.currentUser.ID;
        friendQuery.Status = 2;

        createGroup = getIntent().getBooleanExtra("isCreateGroup", false);
        if (createGroup) {
            showView(R.id.group);
        }

        // The first page is requested here, after every filter field has been set.
        reload();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        MyRow row = (MyRow) adapterView.getItemAtPosition(position);
        Bundle bundle = new Bundle();
        bundle.putInt("memberId", row.getInt("FriendId"));
        openActivity(MemberInfoActivity.class, row.getString("FriendName"), bundle);
    }
}
