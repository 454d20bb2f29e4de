/*
 * Fills the srvfriendcheck layout for each friend row: the picture from FriendPicture appended to
 * the image base URL, then the id, name and sign. The sign view is hidden when the row has no
 * Sign.
 */
package com.pelvolio.device;

import android.view.View;

import com.pelvolio.app.AppConfig;
import com.pelvolio.util.MyData;
import com.pelvolio.util.MyRow;

public class FriendAdapter2 extends BaseListAdapter {
	
	public FriendAdapter2(BaseActivity activity, MyData data) {
		super(activity, R.layout.srvfriendcheck, data);
		
	}
	
	@Override
	protected void bindRow(int position, View view, MyRow data) {
		super.bindRow(position, view, data);
		setViewImageWithSize(view, R.id.imgMember, AppConfig.imageBaseUrl+data.getString("FriendPicture"), R.drawable.if_good_okay);
		setViewText(view, R.id.txtId, data.getString("FriendId"));
		setViewText(view, R.id.txtName, data.getString("FriendName"));
		setViewText(view, R.id.txtSign, data.getString("Sign"));
		// Only null hides the sign; an empty string still shows an empty view.
		if (data.getString("Sign") == null) {
			hideView(view, R.id.txtSign);
		} else {
			showView(view, R.id.txtSign);
		}
	}
}
