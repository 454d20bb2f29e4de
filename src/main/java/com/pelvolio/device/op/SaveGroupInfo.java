/*
 * Saves group info for a member through the SaveGroupInfo operation, passing memberId and info in
 * that order. It returns the integer parsed from the primitive reply as the code, or 10099 when
 * the reply is null.
 */
package com.pelvolio.device.op;

import android.content.Context;

import com.pelvolio.common.TaskResult;
import com.pelvolio.util.MyRow;

import org.ksoap2.serialization.SoapPrimitive;

public class SaveGroupInfo extends OPBase {

	public SaveGroupInfo(Context context) {
		super(context);
	}

	/**
	 * @param params
	 *            1.memberId 2.info
	 */
	@Override
	public TaskResult execute(Object... params) {
		MyRow row = new MyRow();
		row.put("memberId", params[0]);
		row.put("info", params[1]);
		Object obj = operate("SaveGroupInfo", row);
		TaskResult res = new TaskResult(10099);
		if (obj != null) {
			res.code = Integer.parseInt(((SoapPrimitive) obj).toString());
		}
		return res;
	}

}
