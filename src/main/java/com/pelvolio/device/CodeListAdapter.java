/*
 * Binds the code and name into each tag-list row, shows the delete control only when IsDefault is
 * true, and tags the row view with its MyRow for later lookup.
 */
package com.pelvolio.device;

import android.view.View;

import com.pelvolio.util.MyData;
import com.pelvolio.util.MyRow;

public class CodeListAdapter extends BaseListAdapter {
	
	public CodeListAdapter(BaseActivity activity, MyData data) {
		super(activity, R.layout.tag_list_item, data);
	}
	
	@Override
	protected void bindRow(int pos, View v, MyRow r) {
		super.bindRow(pos, v, r);
		
		this.setViewText(v, R.id.tag_code, r.getString("Code"));
				
		this.setViewText(v, R.id.name, r.getString("Name"));
		if (r.getBoolean("IsDefault"))	
			this.showView(v, R.id.delete_tag);
		else 
			this.hideView(v, R.id.delete_tag);
		
		v.setTag(r);
	}
}
