/*
 * Saves a note together with its detail through SaveNewNoteDetail. A vector reply also supplies a
 * new id, which becomes the data, and the caller's third argument is passed through as extra.
 */
package com.pelvolio.device.op;

import android.content.Context;

import com.pelvolio.common.TaskResult;
import com.pelvolio.util.MyRow;

import java.util.Vector;

import org.ksoap2.serialization.SoapPrimitive;

public class SaveNewNoteDetail extends OPBase {

	public SaveNewNoteDetail(Context context) {
		super(context);
	}

	/**
	 * 1.note 2.detail 3.extra
	 */
	@Override
	public TaskResult execute(Object... params) {
		MyRow row = new MyRow();
		row.put("note", params[0]);
		row.put("detail", params[1]);

		Object obj = operate("SaveNewNoteDetail", row);
		TaskResult res = new TaskResult(10099);
		if (obj != null) {
			if (obj instanceof SoapPrimitive) {
				res.code = Integer.parseInt(((SoapPrimitive) obj).toString());
			} else if (obj instanceof Vector) {
				Vector v = (Vector) obj;
				res.code = Integer.parseInt(v.get(0).toString());
				res.data = Integer.valueOf(v.get(1).toString());
			}
		}
		// This is set whatever the reply, including null, so extra always echoes params[2].
		res.extra = params[2];
		return res;
	}

}
