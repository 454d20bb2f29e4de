/*
 * Reports a device's udid, longitude and latitude to the UpdateLocation operation. The primitive
 * reply is parsed into the result code, and the code stays at 10099 when the reply is null.
 */
package com.pelvolio.device.op;

import android.content.Context;

import com.pelvolio.common.TaskResult;
import com.pelvolio.util.MyRow;

import org.ksoap2.serialization.SoapPrimitive;

public class UpdateLocation extends OPBase {

	public UpdateLocation(Context context) {
		super(context);
	}

	/**
	 * 1.udid 2.longitude 3.latitude
	 */
	@Override
	public TaskResult execute(Object... params) {
		MyRow row = new MyRow();
		row.put("udid", params[0]);
		row.put("longitude", params[1]);
		row.put("latitude", params[2]);
		Object obj = operate("UpdateLocation", row);
		TaskResult res = new TaskResult(10099);
		if (obj != null) {
			res.code = Integer.parseInt(((SoapPrimitive) obj).toString());
		}
		return res;
	}

}
