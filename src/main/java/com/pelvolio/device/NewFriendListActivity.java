/*
 * Shows two kinds of pending contacts in one list: friend requests addressed to the signed-in
 * user, and members found among the phone's contacts. Both loads run from reload on every resume,
 * and each appends rows tagged type 1 or type 2. That tag later decides which ID field a row click
 * or action button uses. Reading contacts waits for a one-time consent that is stored in
 * preferences.
 */
package com.pelvolio.device;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.pelvolio.model.AppGlobals;
import com.pelvolio.model.FriendQuery;
import com.pelvolio.common.TaskResult;
import com.pelvolio.device.op.AgreeFriend;
import com.pelvolio.device.op.GetFriends;
import com.pelvolio.device.op.GetNewMemberInContacts;
import com.pelvolio.util.MyAsyncTask;
import com.pelvolio.util.MyData;
import com.pelvolio.util.MyRow;
import com.pelvolio.util.U;
import com.pelvolio.util.UI;

import java.util.Vector;

public class NewFriendListActivity extends BaseActivity implements AdapterView.OnItemClickListener{
	private FriendQuery friendQuery;
	private HostListAdapter adapter;
	/**
	 * Contact phone numbers are read at most once per activity, unless the read comes back empty,
	 * in which case the next load reads them again.
	 */
	private Vector contacts;
	private boolean contactsAgreed;
	
	public NewFriendListActivity(){
		friendQuery = new FriendQuery();
		contacts = new Vector();
	}
	
	private void loadContactMembers(){
		// Without consent, dialog 1 asks for it, and the load resumes from onDialogResult.
		if (!contactsAgreed){
			UI.showOKCancel(this, 1, R.string.name_readContacts, R.string.msg_readContacts);
		}else{
			if (contacts.size() == 0){
				contacts = U.getContactsMobile(this);		//读取一次
			}
			MyAsyncTask task = new MyAsyncTask(this, GetNewMemberInContacts.class);
			task.run(AppGlobals.session.currentUser.ID, contacts);
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_friend);
        
        ListView listView = (ListView)findViewById(R.id.listView1);
        adapter = new HostListAdapter(this, new MyData());
        bindListViewToQuery(listView, adapter, null, GetFriends.class, 0);
        listView.setOnItemClickListener(this);

        // Setting the query here is enough, because onResume, which calls reload, follows
        // onCreate: newest first, requests to this user, status 1.
        friendQuery.OrderKey = "id desc";
        friendQuery.FriendId = AppGlobals.session.currentUser.ID;
        friendQuery.Status = 1;
        contactsAgreed = prefs.getBoolean("agreedReadContacts", false);
    }

	@Override
	public void onTaskResult(Class tClass, TaskResult result) {
		super.onTaskResult(tClass, result);
		if (tClass == GetFriends.class){
			if (result.code == 0){
				for (MyRow row : (MyData) result.data){
					// Type 1 marks a friend request; its member is opened by HostId.
					row.put("type", 1);
					adapter.add(row);
				}
				adapter.notifyDataSetChanged();
			}
		}else if (tClass == AgreeFriend.class){
			if (result.code == 0){
				UI.showToast(this, R.string.msg_AddFriendtOK);
				reloadList(true, GetFriends.class);
			}
		}else if (tClass == GetNewMemberInContacts.class){
			if (result.code == 0){
				for (MyRow row : (MyData) result.data){
					// Type 2 marks a contact member, which is opened by its own ID.
					row.put("type", 2);
					adapter.add(row);
				}
				adapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void reload() {
		new MyAsyncTask(this, GetFriends.class).run(friendQuery);
		loadContactMembers();
	}

	@Override
	public void onDialogResult(int dialogId, Object result) {
		// Any result for dialog 1 is taken as consent; it is saved so the prompt is not shown
		// again, and the contact load is retried.
		if (dialogId == 1){
			contactsAgreed = true;
			putPref("agreedReadContacts", true);
			loadContactMembers();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		MyRow row = (MyRow)parent.getItemAtPosition(position);
		
		Bundle bundle = new Bundle();
		if (row.getInt("type") == 1){
			bundle.putInt("memberId", row.getInt("HostId"));
		}else if (row.getInt("type") == 2){
			bundle.putInt("memberId", row.getInt("ID"));
		}
		openActivity(MemberInfoActivity.class, row.getString("Name"), bundle);
	}
	
	@Override
	public void onResume(){
		super.onResume();
		// Clearing first stops the two appending loads in reload from duplicating rows left over
		// from the previous visit.
		adapter.clear();
		reload();
	}
	
	public void processNewFriend(View view) {
		// The button's tag holds its row. Type 1 accepts the request with HostId and FriendId;
		// type 2 opens the member's profile, the same as a list click.
		MyRow row = (MyRow)view.getTag();
		if (row.getInt("type") == 1){
			MyAsyncTask task = new MyAsyncTask(this, AgreeFriend.class);
			task.run(row.getInt("HostId"), row.getInt("FriendId"));
		}else if (row.getInt("type") == 2){
			Bundle bundle = new Bundle();
			bundle.putInt("memberId", row.getInt("ID"));
			openActivity(MemberInfoActivity.class, row.getString("Name"), bundle);
		}
	}
}
