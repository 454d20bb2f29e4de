/*
 * Submits one info object to the SaveEvokedInfo operation and parses its primitive reply as an
 * integer into the result code. The code stays at 10099 when the reply is null.
 */
package com.pelvolio.device.op;

import android.content.Context;

import com.pelvolio.common.TaskResult;
import com.pelvolio.util.MyRow;

import org.ksoap2.serialization.SoapPrimitive;

public class SaveEvokedInfo extends OPBase {

	public SaveEvokedInfo(Context context) {
		super(context);
	}

	/**
	 * 1.info
	 */
	@Override
	public TaskResult execute(Object... params) {
		MyRow row = new MyRow();
		row.put("info", params[0]);
		Object obj = operate("SaveEvokedInfo", row);
		TaskResult res = new TaskResult(10099);
		if (obj != null) {
			res.code = Integer.parseInt(((SoapPrimitive) obj).toString());
		}
		return res;
	}

}
