/*
 * List adapter that binds each info row's content and creation date into the list_info_item
 * layout, after the base class binding.
 */
package com.pelvolio.device;

import android.view.View;

import com.pelvolio.util.MyData;
import com.pelvolio.util.MyRow;

public class InfoListAdapter extends BaseListAdapter {

	public InfoListAdapter(BaseActivity activity, MyData data) {
		super(activity, R.layout.list_info_item, data);
	}

	@Override
	protected void bindRow(int position, View view, MyRow row) {
		super.bindRow(position, view, row);
		setViewText(view, R.id.txtContent, row.getString("Content"));
		setViewText(view, R.id.txtCreateDate, row.getString("CreateDate"));
	}

}
