/*
 * Binds a friend row with avatar, ID, name and signature, and tags its send-message button with
 * the friend's numeric ID so the click handler knows whom to message.
 */
package com.pelvolio.device;

import android.view.View;

import com.pelvolio.app.AppConfig;
import com.pelvolio.util.MyData;
import com.pelvolio.util.MyRow;

public class FriendListAdapter extends BaseListAdapter {
	public FriendListAdapter(BaseActivity activity, MyData objects) {
		super(activity, R.layout.friend_item, objects);
	}

	@Override
	protected void bindRow(int position, View view, MyRow row) {
		super.bindRow(position, view, row);
		// 头像
		setViewImageWithSize(view, R.id.avatar, AppConfig.imageBaseUrl
				+ row.getString("FriendPicture"), R.drawable.headdefault);
		// FriendId is shown as text here and read as an int for the button tag below.
		setViewText(view, R.id.ID, row.getString("FriendId"));
		setViewText(view, R.id.name, row.getString("FriendName"));
		setViewText(view, R.id.sign, row.getString("Sign"));
		// 发送消息
		View messageView = view.findViewById(R.id.sendMsg);
		messageView.setTag(row.getInt("FriendId"));
		showView(view, R.id.sendMsg);

	}
}
