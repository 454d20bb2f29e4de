/*
 * Sends post info to the SavePost operation and sets the result code from its primitive reply. The
 * code stays at 10099 when the reply is null.
 */
package com.pelvolio.device.op;

import android.content.Context;

import com.pelvolio.common.TaskResult;
import com.pelvolio.util.MyRow;

import org.ksoap2.serialization.SoapPrimitive;

public class SavePost extends OPBase {

	public SavePost(Context context) {
		super(context);
	}

	@Override
	public TaskResult execute(Object... params) {
		MyRow row = new MyRow();
		row.put("info", params[0]);

		Object obj = operate("SavePost", row);
		TaskResult res = new TaskResult(10099);
		if (obj != null) {
			res.code = Integer.parseInt(((SoapPrimitive) obj).toString());
		}
		return res;
	}

}
