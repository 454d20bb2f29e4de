/*
 * Shows a list of captions with optional icons in a dialog, reports the tapped row to a listener,
 * and then closes. show turns the arrays into MyRow entries for ImageListAdapter.
 * MyListSelectedListener keeps the dialog and the caller's view, so the callback receives that
 * view together with the tapped position.
 */
package com.pelvolio.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.pelvolio.common.R;
import com.pelvolio.device.BaseActivity;
import com.pelvolio.device.ImageListAdapter;

public class ListDialog {

	OnSelectedListener onSelectedListener;

	private BaseActivity hostContext;

	public ListDialog(BaseActivity c) {
		hostContext = c;
	}

	public void setOnSelectedListener(OnSelectedListener listener) {
		onSelectedListener = listener;
	}

	public void show(View v, int title, String[] names, int[] images) {
		// images may be null for a text-only list. When it is given, it needs exactly one entry
		// per name, or a RuntimeException is thrown before any dialog is built.
		if (images != null && images.length != names.length) {
			throw new RuntimeException(
					"List dialog: defined images number not match captions!");
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(hostContext);
		// A title of zero or less leaves the dialog without a title.
		if (title > 0) {
			builder.setTitle(title);
		}
		final LayoutInflater inflater = LayoutInflater.from(hostContext);
		View view = inflater.inflate(R.layout.dialog_list, null);

		MyData data = new MyData();
		for (int i = 0; i < names.length; i++) {
			MyRow row = new MyRow();
			if (images != null) {
				row.put("image", images[i]);
			}
			row.put("name", names[i]);
			data.add(row);
		}
		ImageListAdapter adapter = new ImageListAdapter(hostContext, data,
				images != null);
		ListView listView = (ListView) view.findViewById(R.id.listView1);
		listView.setAdapter(adapter);
		builder.setView(view);
		final Dialog dialog = builder.create();
		MyListSelectedListener l = new MyListSelectedListener(this, dialog, v);
		listView.setOnItemClickListener(l);

		dialog.show();
	}

	static class MyListSelectedListener implements OnItemClickListener {

		final ListDialog listDialog;

		Dialog dialog;
		View view;

		MyListSelectedListener(ListDialog listDialog, Dialog dialog, View view) {
			super();
			this.listDialog = listDialog;
			this.dialog = dialog;
			this.view = view;
		}

		public void onItemClick(AdapterView adapterView, View v, int p, long id) {
			// The listener is optional, and the dialog is dismissed after every tap. The position
			// p counts from zero, so tapping the third row reports 2.
			if (listDialog.onSelectedListener != null) {
				listDialog.onSelectedListener.onSelected(view, p);
			}
			dialog.dismiss();
		}
	}

	public interface OnSelectedListener {
		void onSelected(View v, int position);
	}
}
