/*
 * List adapter that binds each note row's date and subject into the list_note_item_personality
 * layout, after the base class binding.
 */
package com.pelvolio.device;

import android.view.View;

import com.pelvolio.util.MyData;
import com.pelvolio.util.MyRow;

public class NoteListAdapter extends BaseListAdapter {

	public NoteListAdapter(BaseActivity activity, MyData data) {
		super(activity, R.layout.list_note_item_personality, data);
	}

	@Override
	protected void bindRow(int position, View view, MyRow row) {
		super.bindRow(position, view, row);
		
		setViewText(view, R.id.txtTxDate, row.getString("TxDate"));
		setViewText(view, R.id.txtSubject, row.getString("Subject"));
	}
}
