/*
 * Binds group rows into grouplistitem: picture, name, id, member count, the last-share line, the
 * sign, the new-note and new-reply markers and the default-group marker. It then tags the row view
 * with its data row.
 */
package com.pelvolio.device;

import android.view.View;

import com.pelvolio.app.AppConfig;
import com.pelvolio.util.MyData;
import com.pelvolio.util.MyRow;

public class GroupAdapter extends BaseListAdapter {
	
	public GroupAdapter(BaseActivity activity, MyData data) {
		super(activity, R.layout.grouplistitem, data);
	}
	
	/**
	 * The new-note mask shows when NewNoteCount is positive. The reply badge shows when
	 * NewReplyCount is positive, with its text capped: 7 shows "7", while 150 shows "99+".
	 */
	private void bindNewCounts(View view, MyRow data) {
		int newNoteCount = data.getInt("NewNoteCount");
		int newReplyCount = data.getInt("NewReplyCount");
		
		if (newNoteCount > 0) {	    		
    		showView(view, R.id.lblDoodleNewMask);
    	} else {
    		hideView(view, R.id.lblDoodleNewMask);
    	}
		
		if (newReplyCount > 0){			
			String text = newReplyCount > 99 ? "99+" : newReplyCount + "";
    		setViewText(view, R.id.lblNewReply, text);
    		showView(view, R.id.lblNewReply);    		
    	}else{    		
    		hideView(view, R.id.lblNewReply);
    	}
	}
	
	@Override
	protected void bindRow(int position, View view, MyRow data) {
		super.bindRow(position, view, data);
		setViewImageWithSize(view, R.id.imgMember, AppConfig.imageBaseUrl+data.getString("SmallPicture"), R.drawable.if_group_128);
		
		setViewText(view, R.id.txtName, data.getString("Name"));
		setViewText(view, R.id.txtId, data.getString("ID"));
		setViewText(view, R.id.DoodleCountText, data.getString("MemberCount"));
		
		// The last-share block appears only for a non-null, non-empty LastShareBy; otherwise the
		// whole layout, date included, is hidden.
		if (data.getString("LastShareBy") != null && !data.getString("LastShareBy").isEmpty()){	    		
    		showView(view, R.id.LastWorldLayout);
    		setViewText(view, R.id.SharedByText, data.getString("LastShareBy"));
    		setViewText(view, R.id.LastUpdateText, data.getString("LastShareDate"));
    	} else {
    		hideView(view, R.id.LastWorldLayout);
    	} 		
		
		String grpSign = data.getString("Sign");
		// A null or whitespace-only sign writes "" rather than leaving whatever text the view
		// already held.
		if (grpSign != null && !grpSign.trim().isEmpty()) {
			setViewText(view, R.id.txtSign, data.getString("Sign"));
		} else {
			setViewText(view, R.id.txtSign, "");
		}
		
		bindNewCounts(view, data);
		
		if (data.getBoolean("IsDefault")) {
			showView(view, R.id.IsDefault);
		} else {
			hideView(view, R.id.IsDefault);
		}
		// Lets code that holds only the row view get back the group row.
		view.setTag(data);
	}
}
