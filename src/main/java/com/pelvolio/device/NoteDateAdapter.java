/*
 * Adds one field to the note row binding: after NoteRowAdapter binds a row into
 * R.layout.row_note_date, the row's TxDate value is written to the txDate view.
 */
package com.pelvolio.device;

import android.view.View;

import com.pelvolio.util.MyData;
import com.pelvolio.util.MyRow;

public class NoteDateAdapter extends NoteRowAdapter {

    public NoteDateAdapter(BaseActivity parent, MyData rows) {
        super(parent, R.layout.row_note_date, rows);

    }

    @Override
    protected void bindRow(int rowIndex, View v, MyRow row) {
        super.bindRow(rowIndex, v, row);
        setViewText(v, R.id.txDate, row.getString("TxDate"));
    }
}
