/*
 * Sends note detail info to the UpdateNoteDetail operation and parses a primitive reply into the
 * code. The second argument is always echoed back as extra.
 */
package com.pelvolio.device.op;

import android.content.Context;

import com.pelvolio.common.TaskResult;
import com.pelvolio.util.MyRow;

import org.ksoap2.serialization.SoapPrimitive;

public class UpdateNoteDetail extends OPBase {

	public UpdateNoteDetail(Context context) {
		super(context);
	}

	/**
	 * 1.info 2.extra
	 */
	@Override
	public TaskResult execute(Object... params) {
		MyRow row = new MyRow();
		row.put("info", params[0]);
		Object obj = operate("UpdateNoteDetail", row);
		TaskResult res = new TaskResult(10099);
		// A null or vector reply fails this test and leaves the code at 10099.
		if (obj instanceof SoapPrimitive) {
			res.code = Integer.parseInt(((SoapPrimitive) obj).toString());
		}
		res.extra = params[1];
		return res;
	}

}
