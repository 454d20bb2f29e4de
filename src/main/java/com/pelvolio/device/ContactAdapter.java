/*
 * Binds each contact row into the contactlistitem layout, copying its Name, Phone and Description
 * into three text views after the base adapter's own binding.
 */
package com.pelvolio.device;

import android.view.View;

import com.pelvolio.util.MyData;
import com.pelvolio.util.MyRow;

public class ContactAdapter extends BaseListAdapter {
	
	public ContactAdapter(BaseActivity activity, MyData data) {
		super(activity, R.layout.contactlistitem, data);
	}
	
	@Override
	protected void bindRow(int position, View view, MyRow data) {
		super.bindRow(position, view, data);
		setViewText(view, R.id.txtName, data.getString("Name"));
		setViewText(view, R.id.txtPhone, data.getString("Phone"));
		setViewText(view, R.id.txtDesc, data.getString("Description"));
	}
}
