/*
 * Shows the members of the group passed in the intent's "group" row. The user can add members
 * picked in SelectMemberActivity, or remove one after confirming. Each change runs as an async
 * task. On code 0 the task shows a success toast and calls reload, which clears the adapter and
 * fetches the member list again. The fetched rows are then appended to the adapter.
 */
package com.pelvolio.device;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.pelvolio.model.AppGlobals;
import com.pelvolio.common.TaskResult;
import com.pelvolio.device.op.AddMember2Group;
import com.pelvolio.device.op.GetGroupMember;
import com.pelvolio.device.op.RemoveFromGroup;
import com.pelvolio.util.MyAsyncTask;
import com.pelvolio.util.MyData;
import com.pelvolio.util.MyRow;
import com.pelvolio.util.U;
import com.pelvolio.util.UI;

import java.util.ArrayList;

public class GroupMemberActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {
	/**
	 * Read from groupRow in onCreate; every member task sends it as its first argument.
	 */
	private int groupId;
	public MyRow groupRow;
	private GroupMemberAdapter adapter;

	@Override
	public void onDialogResult(int requestCode, Object param) {
		switch (requestCode) {
		case 10103: // confirmation of the remove-member dialog
			// The member id that delete attached to the confirm dialog comes back here as param.
			int memberId = (Integer) param;
			new MyAsyncTask(this, RemoveFromGroup.class).run(groupId, memberId,
					AppGlobals.session.currentUser.ID);
			break;
		}
	}

	@Override
	public void onTaskResult(Class taskClass, TaskResult result) {
		super.onTaskResult(taskClass, result);

		if (taskClass == GetGroupMember.class) {
			// Appending is only correct because reload clears the adapter before each fetch, so
			// old rows don't stack up.
			if (result.code == 0) {
				MyData data = (MyData) result.data;
				for (MyRow row : data) {
					adapter.add(row);
				}
				adapter.notifyDataSetChanged();
			}
		} else if (taskClass == RemoveFromGroup.class

				|| taskClass == AddMember2Group.class) {
			if (result.code == 0) {
				UI.showToast(this, R.string.msgOperationSuccess);
				reload();
			}
		}
	}

	@Override
	public void reload() {
		adapter.clear();
		new MyAsyncTask(this, GetGroupMember.class).run(groupId);
	}

	public void delete(View v) {// onclick
		// Each row's remove button carries the member id as its tag, which travels through the
		// confirm dialog under request 10103.
		int id = (Integer) v.getTag();
		UI.showOKCancel(this, 10103, R.string.cfrmRemoveMember,
				R.string.remove, id);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 1: // members picked in SelectMemberActivity
				if (data != null) {
					Bundle bag = data.getExtras();
					// The picker returns the chosen ids under "memberIds"; they are sent as an
					// Integer array after the group id and the current user id.
					ArrayList<Integer> memberIds = (ArrayList<Integer>) bag
							.getSerializable("memberIds");
					// 添加
					new MyAsyncTask(this, AddMember2Group.class).run(groupId,
							AppGlobals.session.currentUser.ID,
							memberIds.toArray(new Integer[0]));
				}
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnAdd:
			Intent intent = new Intent(this, SelectMemberActivity.class);
			intent.putExtra("groupId", groupId);
			intent.putExtra("title", getString(R.string.title_add_member));
			startActivityForResult(intent, 1);
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.g_member_list);
		ListView list = (ListView) findViewById(R.id.list);
		adapter = new GroupMemberAdapter(this, new MyData());
		bindListViewToQuery(list, adapter, null, GetGroupMember.class, 0);
		list.setOnItemClickListener(this);

		Bundle bag = this.getIntent().getExtras();
		groupRow = U.getRow(bag, "group");
		// groupId must be set before reload, which fetches the members of this group.
		groupId = groupRow.getInt("ID");
		showView(R.id.btnAdd);
		findViewById(R.id.btnAdd).setOnClickListener(this);
		reload();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Opens the member's info screen, titled with the member name, passing the member ID as
		// "memberId".
		MyRow row = (MyRow) parent.getItemAtPosition(position);
		Bundle bagValues = new Bundle();
		bagValues.putInt("memberId", row.getInt("ID"));
		openActivity(MemberInfoActivity.class, row.getString("Name"), bagValues);
	}
}
