/*
 * Binds a message row with its description and a shortened date, and tags the delete button with
 * the row.
 */
package com.pelvolio.device;

import android.view.View;

import com.pelvolio.util.MyData;
import com.pelvolio.util.MyRow;

public class MessageListAdapter extends BaseListAdapter {
	public MessageListAdapter(BaseActivity activity, MyData objects) {
		super(activity, R.layout.message_item, objects);
	}

	@Override
	protected void bindRow(int position, View view, MyRow row) {
		super.bindRow(position, view, row);
		setViewText(view, R.id.Description, row.getString("Description"));
		// Keeps the first 16 characters, e.g. "yyyy-MM-dd HH:mm:ss" becomes "yyyy-MM-dd HH:mm"; a
		// shorter date string throws.
		setViewText(view, R.id.date, row.getString("CreateDate").substring(0, 16));
		View deleteView = view.findViewById(R.id.delete);
		deleteView.setTag(row);
	}
}
