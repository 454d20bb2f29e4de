/*
 * Sets a member's default company through the SetDefaultCompany operation, sending memberId first
 * and then compCode. It returns the integer parsed from the reply as the code, or 10099 when the
 * reply is null.
 */
package com.pelvolio.device.op;

import android.content.Context;

import com.pelvolio.common.TaskResult;
import com.pelvolio.util.MyRow;

import org.ksoap2.serialization.SoapPrimitive;

public class SetDefaultCompany extends OPBase {

	public SetDefaultCompany(Context context) {
		super(context);
	}

	/**
	 * 1.memberId, 2.compCode
	 */
	@Override
	public TaskResult execute(Object... params) {
		MyRow row = new MyRow();
		row.put("memberId", params[0]);
		row.put("compCode", params[1]);
		Object obj = operate("SetDefaultCompany", row);
		TaskResult res = new TaskResult(10099);
		if (obj != null) {
			res.code = Integer.parseInt(((SoapPrimitive) obj).toString());
		}
		return res;
	}

}
