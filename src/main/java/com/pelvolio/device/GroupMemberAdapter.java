/*
 * Binds a group member's picture, id, name and sign. The delete button shows only when the current
 * user created the group and the row belongs to someone else, and it is tagged with the member's
 * id.
 */
package com.pelvolio.device;

import android.view.View;

import com.pelvolio.app.AppConfig;
import com.pelvolio.model.AppGlobals;
import com.pelvolio.util.MyData;
import com.pelvolio.util.MyRow;

public class GroupMemberAdapter extends BaseListAdapter {
	
	public GroupMemberAdapter(BaseActivity activity, MyData data) {
		super(activity, R.layout.groupmemberitem, data);
	}
	
	@Override
	protected void bindRow(int position, View view, MyRow data) { 
		super.bindRow(position, view, data);
		
		setViewImageWithSize(view, R.id.imgMember, AppConfig.imageBaseUrl+data.getString("SmallPicture"), R.drawable.if_good_okay);
		
		setViewText(view, R.id.txtId, data.getString("ID"));
		setViewText(view, R.id.txtName, data.getString("Name"));
		setViewText(view, R.id.txtSign, data.getString("Sign"));
		int memberId= data.getInt("ID"); 
		// The cast ties this adapter to GroupMemberActivity, whose groupRow supplies CreateBy.
		int creatorId= ((GroupMemberActivity) activity).groupRow.getInt("CreateBy");
		// Example: creator 5 sees the button on member 9's row. It is hidden on creator 5's own
		// row and for user 9 on any row.
		if (memberId != AppGlobals.session.currentUser.ID){
			if (AppGlobals.session.currentUser.ID == creatorId){
				showView(view, R.id.btnDelete);
			} else{
				hideView(view, R.id.btnDelete);
			}
		} else {
			hideView(view, R.id.btnDelete);
		}
		// The tag is set even when the button is hidden, so click handlers can read the member id
		// from it.
		view.findViewById(R.id.btnDelete).setTag(memberId);
	}
}
