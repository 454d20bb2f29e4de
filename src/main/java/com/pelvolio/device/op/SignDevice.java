package com.pelvolio.device.op;

import android.content.Context;

import com.pelvolio.common.TaskResult;
import com.pelvolio.util.MyRow;

import org.ksoap2.serialization.SoapPrimitive;

public class SignDevice extends OPBase {

	public SignDevice(Context context) {
		super(context);
	}

	/**
	 * 1.info
	 */
	@Override
	public TaskResult execute(Object... params) {
		TaskResult res = new TaskResult(10099);
		MyRow row = new MyRow();
		row.put("info", params[0]);
		Object obj = operate("SignDevice", row);
		// The type check rejects null too, so any other reply leaves code at 10099 instead of
		// throwing.
		if (obj instanceof SoapPrimitive) {
			res.code = Integer
					.parseInt(((SoapPrimitive) obj).toString());
		}
		return res;
	}

}
