/*
 * Groups tab that lists the current user's groups and creates new ones. imgAction opens
 * SelectMemberActivity with request code 1, and an OK result carrying "memberIds" and "groupName"
 * is sent through CreateGroup. A tap opens the group's notes with request code 2, and a long press
 * shows a two-item menu whose choice reaches onItemAction. Because GetGroupList rows are appended
 * to the adapter, every refresh clears it first.
 */
package com.pelvolio.device;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.pelvolio.model.AppGlobals;
import com.pelvolio.common.TaskResult;
import com.pelvolio.device.op.CreateGroup;
import com.pelvolio.device.op.GetGroupList;
import com.pelvolio.util.MyAsyncTask;
import com.pelvolio.util.MyData;
import com.pelvolio.util.MyRow;

import java.util.ArrayList;

public class GroupListActivity extends MainTabActivity implements View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
	private GroupAdapter adapter;
	/**
	 * Labels and icons for the long-press menu; their order matches the indexes handled in
	 * onItemAction.
	 */
	private String[] menuLabels;
	private int[] menuIcons;

	@Override
	public void onTaskResult(Class taskClass, TaskResult result) {
		super.onTaskResult(taskClass, result);
		if (taskClass == GetGroupList.class) {
			if (result.code == 0) {
				for (MyRow row : (MyData) result.data) {
					adapter.add(row);
				}
				adapter.notifyDataSetChanged();
			}
		} else if (taskClass == CreateGroup.class) {
			if (result.code == 0) {
				// The new group is picked up by refetching the whole list.
				adapter.clear();
				reload();
			}
		}
	}

	@Override
	public void onItemAction(View view, int index) {
		super.onItemAction(view, index);
		// The pressed view's tag carries the group row. Index 0 opens the group's details and 1
		// its note list; other indexes do nothing.
		MyRow group = (MyRow) view.getTag();
		if (index == 0) {
			Bundle bundle = new Bundle();
			bundle.putSerializable("groupId", group.getInt("ID"));
			openActivity(GroupInfoActivity.class, group.getString("Name"), bundle);
		} else if (index == 1) {
			Bundle bundle = new Bundle();
			bundle.putInt("groupId", group.getInt("ID"));
			openActivity(NoteListActivity.class, 2131362018, bundle);
		}
	}

	@Override
	public void reload() {
		new MyAsyncTask(this, GetGroupList.class).run(AppGlobals.session.clientInfo.Code, AppGlobals.session.currentUser.ID, 0);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// For request 1, null data is ignored, and a non-OK result creates nothing.
		if (requestCode == 1 && data != null) {
			if (resultCode == RESULT_OK) {
				Bundle extras = data.getExtras();
				ArrayList memberIds = (ArrayList) extras.getSerializable("memberIds");
				String groupName = extras.getString("groupName");
				// memberIds must hold Integer values, or toArray into an Integer array throws
				// ArrayStoreException.
				new MyAsyncTask(this, CreateGroup.class).run(AppGlobals.session.clientInfo.Code, groupName, AppGlobals.session.currentUser.ID, memberIds.toArray(new Integer[0]));
			}
		} else if (requestCode == 2) {
			// A return from the notes screen refreshes the list whatever its result code.
			adapter.clear();
			reload();
		}
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.imgAction) {
			Intent intent = new Intent(this, SelectMemberActivity.class);
			intent.putExtra("title", getString(2131362021));
			intent.putExtra("isCreateGroup", true);
			startActivityForResult(intent, 1);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903071);
		final ListView listView = (ListView) findViewById(R.id.listView);
		adapter = new GroupAdapter(this, new MyData());
		bindListViewToQuery(listView, adapter, null, GetGroupList.class, 2131361944);
		listView.setOnItemClickListener(this);
		showView(R.id.imgAction);
		findViewById(R.id.imgAction).setOnClickListener(this);
		listView.setOnItemLongClickListener(this);
		menuLabels = new String[]{getString(2131362020), getString(2131362072)};
		menuIcons = new int[]{2130837548, 2130837549};
		// onCreate fetches the list itself; onActivityResult refreshes it after each create and
		// each return from the notes screen.
		reload();
	}

	@Override
	public void onItemClick(AdapterView adapterView, View view, int position, long id) {
		MyRow row = (MyRow) adapterView.getItemAtPosition(position);
		Intent intent = new Intent(this, GroupNoteListActivity.class);
		intent.putExtra("group", row);
		intent.putExtra("title", row.getString("Name"));
		startActivityForResult(intent, 2);
	}

	@Override
	public boolean onItemLongClick(AdapterView adapterView, View view, int position, long id) {
		showMenuDialog(view, menuLabels, menuIcons);
		// Returning true consumes the long press, so the same press does not also fire
		// onItemClick.
		return true;
	}

}
