package com.pelvolio.device;

import android.view.View;

import com.pelvolio.app.AppConfig;
import com.pelvolio.util.MyData;
import com.pelvolio.util.MyRow;

public class GroupAdapter extends BaseListAdapter {
	
	public GroupAdapter(BaseActivity activity, MyData data) {
		super(activity, R.layout.grouplistitem, data);
	}
	
	private void bindNewCounts(View view, MyRow data) {
		int newNoteCount = data.getInt("NewNoteCount");
		int newReplyCount = data.getInt("NewReplyCount");
		
		if (newNoteCount > 0) {	    		
    		setViewStyle(view, R.id.lblDoodleNewMask);
    	} else {
    		setViewState(view, R.id.lblDoodleNewMask);
    	}
		
		if (newReplyCount > 0){			
			String text = newReplyCount + "";			
			text = newReplyCount > 99 ? "99+" : text;			
			text = text + "";	    		
    		setViewText(view, R.id.lblNewReply, (CharSequence)text);
    		setViewStyle(view, R.id.lblNewReply);    		
    	}else{    		
    		setViewState(view, R.id.lblNewReply);
    	}
	}
	
	@Override
	protected void bindRow(int position, View view, MyRow data) {
		super.bindRow(position, view, data);
		setViewImageWithSize(view, R.id.imgMember, AppConfig.imageBaseUrl+data.getString("SmallPicture"), R.drawable.if_group_128);
		
		setViewText(view, R.id.txtName, (CharSequence)data.getString("Name"));
		setViewText(view, R.id.txtId, (CharSequence)data.getString("ID"));
		setViewText(view, R.id.DoodleCountText, (CharSequence)data.getString("MemberCount"));
		
		if (data.getString("LastShareBy") != null && !data.getString("LastShareBy").isEmpty()){	    		
    		setViewStyle(view, R.id.LastWorldLayout);
    		setViewText(view, R.id.SharedByText, (CharSequence)data.getString("LastShareBy"));
    		setViewText(view, R.id.LastUpdateText, (CharSequence)data.getString("LastShareDate"));
    	} else {
    		setViewState(view, R.id.LastWorldLayout);
    	} 		
		
		String grpSign = data.getString("Sign");
		if (grpSign != null && !grpSign.trim().isEmpty()) {
			setViewText(view, R.id.txtSign, (CharSequence)data.getString("Sign"));
		} else {
			setViewText(view, R.id.txtSign, "");
		}
		
		bindNewCounts(view, data);
		
		if (data.getBoolean("IsDefault")) {
			setViewStyle(view, R.id.IsDefault);
		} else {
			setViewState(view, R.id.IsDefault);
		}
		view.setTag(data);
	}
}
