/*
 * Base activity for screens scoped to one group. onStart fetches the group list once through
 * GetGroupList; onTaskResult builds the picker names and resolves the selected group; onItemAction
 * changes the selection. After each change, refreshViews calls reload so the screen redraws.
 * selectedGroupId 0 stands for the all entry when hasAllOption is on.
 */
package com.pelvolio.device;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.pelvolio.model.AppGlobals;
import com.pelvolio.common.TaskResult;
import com.pelvolio.device.op.GetGroupList;
import com.pelvolio.util.MyAsyncTask;
import com.pelvolio.util.MyData;
import com.pelvolio.util.MyRow;
import com.pelvolio.util.U;
import com.pelvolio.util.UI;

public class GroupPickerActivity extends BaseActivity {
	
	protected int groupFilter;
	protected MyData groups;
	protected int selectedGroupId;
	/**
	 * Stays -1 until a group is matched. It indexes groups, not groupNames.
	 */
	protected int selectedIndex = -1;
	protected boolean closeOnEmpty;
	protected int emptyMessageId;
	protected boolean hasAllOption;
	private String[] groupNames;
	
	@Override
	public void onTaskResult(Class taskClass, TaskResult r) {
		super.onTaskResult(taskClass, r);
		if (taskClass == GetGroupList.class && r.code ==0) {
			groups = (MyData)r.data;
			
			if (groups.size()==0){
				boolean showEmptyMessage = true;
				// On a member's own note list filtered by their own id, an empty group list
				// produces no toast.
				if (groupFilter == AppGlobals.session.currentUser.ID && this instanceof MemberNoteListActivity){
					showEmptyMessage = false;	
				}
				if (showEmptyMessage){
					UI.showToast(this, emptyMessageId, Toast.LENGTH_LONG);
				}
				// finish() does not return, so the name arrays below are still built.
				if (closeOnEmpty) finish();
			}
			groupNames = new String[groups.size()];
			// With the all option, names shift one place so index 0 is the all label. Without it,
			// a zero selection falls back to the first group.
			if (hasAllOption) {
				groupNames = new String[groups.size()+1];
				groupNames[0] = getString(R.string.notelistall);
			} else {
				if (selectedGroupId == 0 && groups.size() > 0) {
					selectedGroupId = groups.get(0).getInt("ID");
				}
			}
			// Example: hasAllOption, groups with IDs 5 and 7, selectedGroupId 7. This gives names
			// [all, name5, name7], selectedIndex 1, and the label shows the name of 7.
			if (selectedGroupId > 0) {
				for(int i = 0; i < groups.size(); i++) {
					if (groups.get(i).getInt("ID") == selectedGroupId) {
						selectedIndex = i;
						setViewText(R.id.lblGrpName, groups.get(selectedIndex).getString("Name"));
					}
					int j = hasAllOption ? i + 1:i;
					groupNames[j] = groups.get(i).getString("Name");
				}
				
			}else if (selectedGroupId != -1) {
				// With selectedGroupId 0 or below -1, the last group flagged IsDefault becomes the
				// selection and its ID replaces selectedGroupId.
				for(int i = 0; i < groups.size(); i++) {
					if (groups.get(i).getBoolean("IsDefault")) {
						selectedIndex = i;
						setViewText(R.id.lblGrpName, groups.get(selectedIndex).getString("Name"));
						selectedGroupId = groups.get(i).getInt("ID");
					}
					int j = hasAllOption ? i + 1:i;
					groupNames[j] = groups.get(i).getString("Name");
				}
			}
			refreshViews();
			// A value still 0 means no default was found, so the label shows the first name, which
			// is the all label when that option is on.
			if (selectedGroupId == 0 && groupNames.length > 0) {
				 setViewText(R.id.lblGrpName, groupNames[0]);
			}
		}
	}
	
	@Override
	public void onItemAction(View parent, int position) {
		// Picks from any other view, or before the list has loaded, are ignored.
		if (parent.getId() != R.id.lblGrpName || groupNames == null) {
			return;
		}
		// position indexes groupNames and is shifted back by the all option: position 0 gives
		// index -1 and group 0, while position 2 gives index 1.
		selectedIndex = position;
		if (hasAllOption) {
			selectedIndex--;
		}
		setViewText(R.id.lblGrpName, groupNames[position]);
		
		if (selectedIndex >= 0) {
			selectedGroupId = groups.get(selectedIndex).getInt("ID");
		} else { // when has all option and first item selected 
			selectedGroupId = 0;
		}
		refreshViews();	
	}
	
	protected void refreshViews() {
		reload();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		// Closing on an empty list is the default unless the caller passes false.
		closeOnEmpty = getIntent().getBooleanExtra("closeOnEmptyGroup", true);
		
		emptyMessageId= R.string.msg_adminOnly;
		
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// A group row in the extras takes precedence; groupId is read only when that row gave
			// no non-zero ID.
			MyRow g = U.getRow(extras, "group");
			if (g != null){
				selectedGroupId = g.getInt("ID");
			}
			if (selectedGroupId == 0) {
				selectedGroupId = extras.getInt("groupId");
			}
		}
	}
	
	@Override
	public void onStart() {
		super.onStart();
		
		// groups stays set once loaded, so the list is fetched only on the first start of this
		// instance.
		if (groups == null) {
			MyAsyncTask t = new MyAsyncTask(this, GetGroupList.class);
			t.run(AppGlobals.session.clientInfo.Code, groupFilter, AppGlobals.session.currentUser.ID);
		} 
	}
	
	public void selectGroup(View view) {
		// Nothing opens until the list has loaded.
		if (groupNames != null) {
			showMenuDialog(view, groupNames, null);
		}
	}
}
