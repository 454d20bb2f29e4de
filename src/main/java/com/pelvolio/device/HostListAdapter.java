/*
 * Binds rows of two shapes, chosen by the row's "type" field, and each shape reads its own field
 * names. The message and avatar views are tagged with the whole row for click handling.
 */
package com.pelvolio.device;

import android.view.View;

import com.pelvolio.app.AppConfig;
import com.pelvolio.util.MyData;
import com.pelvolio.util.MyRow;

public class HostListAdapter extends BaseListAdapter {
	public HostListAdapter(BaseActivity activity, MyData data) {
		super(activity, R.layout.host_item, data);
	}

	@Override
	protected void bindRow(int position, View view, MyRow row) {
		super.bindRow(position, view, row);
		// The avatar starts from HostPicture; type 2 later replaces it with SmallPicture, and any
		// other type keeps only this image and the tags.
		setViewImage(view, R.id.avatar, AppConfig.imageBaseUrl
				+ row.getString("HostPicture"));
		View msgView = view.findViewById(R.id.msg);
		msgView.setTag(row);
		if (row.getInt("type") == 1) {
			setViewText(view, R.id.ID, row.getString("HostId"));
			setViewText(view, R.id.msg, activity.getString(R.string.click_to_send_message));
			setViewText(view, R.id.sign, row.getString("Greetings"));
			setViewImage(view, R.id.avatar, AppConfig.imageBaseUrl
					+ row.getString("HostPicture"));
			setViewText(view, R.id.name, row.getString("HostName"));
		}else if(row.getInt("type") == 2) {
			// Type 2 reads ID, Name, Sign and SmallPicture and shows the alternate message
			// caption.
			setViewText(view, R.id.ID, row.getString("ID"));
			setViewText(view, R.id.msg, activity.getString(R.string.click_to_send_message1));
			setViewText(view, R.id.sign, row.getString("Sign"));
			setViewText(view, R.id.name, row.getString("Name"));
			setViewImage(view,R.id.avatar,AppConfig.imageBaseUrl
					+ row.getString("SmallPicture"));
		}
		View avatarView = view.findViewById(R.id.avatar);
		avatarView.setTag(row);

	}
}
