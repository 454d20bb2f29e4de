/*
 * Sends a note to the SaveNote operation and returns the parsed code. The second argument is
 * echoed back as data, but only when a reply arrived.
 */
package com.pelvolio.device.op;

import android.content.Context;

import com.pelvolio.common.TaskResult;
import com.pelvolio.util.MyRow;

import org.ksoap2.serialization.SoapPrimitive;

public class SaveNote extends OPBase {

	public SaveNote(Context context) {
		super(context);
	}

	/**
	 * @return 1.code 2.来源
	 */
	@Override
	public TaskResult execute(Object... params) {
		MyRow row = new MyRow();
		row.put("info", params[0]);
		Object obj = operate("SaveNote", row);
		TaskResult res = new TaskResult(10099);
		if (obj != null) {
			res.code = Integer.parseInt(((SoapPrimitive) obj).toString());
			res.data = params[1];
		}
		return res;
	}

}
