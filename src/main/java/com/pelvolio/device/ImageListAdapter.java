/*
 * Binds dialog list rows with a name and an optional image resource.
 */
package com.pelvolio.device;

import android.view.View;
import android.widget.ImageView;

import com.pelvolio.common.R;
import com.pelvolio.util.MyData;
import com.pelvolio.util.MyRow;

public class ImageListAdapter extends BaseListAdapter {
	boolean showImages;
	
	public ImageListAdapter(BaseActivity activity, MyData data, boolean showImages) {
		super(activity, R.layout.dialog_list_item, data);
		this.showImages = showImages;
	}
	
	@Override
	protected void bindRow(int pos, View view, MyRow r) {
		super.bindRow(pos, view, r);
		ImageView imageView = (ImageView)view.findViewById(R.id.imageView1);
		// With images off, the image is GONE so the row collapses. With images on, a resource of 0
		// or less makes it INVISIBLE, which keeps its space so names stay aligned.
		if(this.showImages) {
			int image = r.getInt("image");
			if(image > 0) {
				imageView.setImageResource(image);
				imageView.setVisibility(View.VISIBLE);
			} else {
				imageView.setVisibility(View.INVISIBLE);
			}
		} else {
			imageView.setVisibility(View.GONE);
		}
		this.setViewText(view, R.id.name, r.getString("name"));
	}
}
