/*
 * Base ArrayAdapter for MyRow lists. getView inflates the layout given to the constructor when no
 * view is recycled, then hands the view to bindRow, which subclasses override to fill fields. The
 * base bindRow only paints alternating row backgrounds when striping is on. The view helpers
 * forward to the owning BaseActivity or to UI, so subclasses bind through one set of calls.
 */
package com.pelvolio.device;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.pelvolio.common.R;
import com.pelvolio.util.MyData;
import com.pelvolio.util.MyRow;
import com.pelvolio.util.UI;

public abstract class BaseListAdapter extends ArrayAdapter<MyRow> {
	protected BaseActivity activity;
	private int layoutRes;

	/***
	 * 斑马条纹
	 */
	private boolean stripedRows;
	/****
	 * 背景色
	 ***/
	private int evenRowBackground;
	/****
	 * 背景色
	 ***/
	private int oddRowBackground;

	protected LayoutInflater inflater = null;

	/**
	 * Passes 0 as the ArrayAdapter resource because getView inflates layoutRes itself and never
	 * uses the superclass's view creation.
	 */
	public BaseListAdapter(BaseActivity activity, int layoutRes, MyData data) {
		super(activity, 0, data);
		this.layoutRes = layoutRes;
		this.activity = activity;
		this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	protected String getActivityString(int id) {
		return this.activity.getString(id);
	}

	protected void bindRow(int pos, View view, MyRow r) {

		// A zero background field counts as unset, and the fallback colour resource is used
		// instead; position 0 counts as even.
		if (stripedRows) {
			if (pos % 2 == 0) {
				if (evenRowBackground > 0) {
					view.setBackgroundResource(evenRowBackground);
				} else {
					view.setBackgroundResource(R.color.list_odd);
				}
			} else {
				if (oddRowBackground > 0) {
					view.setBackgroundResource(oddRowBackground);
				} else {
					view.setBackgroundResource(R.color.list_even);
				}
			}
		}
	}

	protected void hideView(View view, int id) {
		this.activity.hideView(view, id);
	}

	protected void setViewText(View view, int id, CharSequence txt) {
		UI.setEText(view, id, txt);
	}

	protected void setViewImage(View view, int id, String url) {
		setViewImageWithSize(view, id, url, 0);
	}

	/**
	 * A null url leaves the ImageView unchanged, so a recycled row can keep its old image. A size
	 * of 0 or less loads without resizing.
	 */
	protected void setViewImageWithSize(View view, int id, String url, int size) {
		if (url != null) {
			ImageView img = (ImageView) view.findViewById(id);
			if (size > 0)
				this.activity.loadImageWithSize(img, url, size);
			else
				this.activity.loadImage(img, url);
		}
	}

	protected void setViewResource(View view, int id, int res) {
		this.activity.setViewResource(view, id, res);
	}

	protected void showView(View view, int id) {
		this.activity.showView(view, id);
	}

	@Override
	public View getView(int pos, View v, ViewGroup vg) {
		// Recycled views are reused as they are, so bindRow must set or reset every field it
		// touches.
		if (v == null) {
			v = inflater.inflate(layoutRes, null);
		}

		MyRow row = (MyRow) this.getItem(pos);
		bindRow(pos, v, row);
		
		return v;
	}
}
