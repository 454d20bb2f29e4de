/*
 * Sends the info argument to the SaveFeedback operation. A non-null reply is read as a
 * SoapPrimitive and parsed into the result code; otherwise the code stays at 10099.
 */
package com.pelvolio.device.op;

import android.content.Context;

import com.pelvolio.common.TaskResult;
import com.pelvolio.util.MyRow;

import org.ksoap2.serialization.SoapPrimitive;

public class SaveFeedback extends OPBase {

	public SaveFeedback(Context context) {
		super(context);
	}

	/**
	 * @param params
	 *            1.info
	 */
	@Override
	public TaskResult execute(Object... params) {
		MyRow row = new MyRow();
		row.put("info", params[0]);
		Object obj = operate("SaveFeedback", row);
		TaskResult res = new TaskResult(10099);
		if (obj != null) {
			res.code = Integer.parseInt(((SoapPrimitive) obj).toString());
		}
		return res;
	}

}
