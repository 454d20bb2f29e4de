/*
 * Queries CheckNewVersion with type p[0]. The reply Vector holds the code in element 0 and a
 * SoapObject in element 1, which getRow turns into the result's data row.
 */
package com.pelvolio.device.op;

import android.content.Context;

import com.pelvolio.common.TaskResult;
import com.pelvolio.util.MyRow;

import java.util.Vector;

import org.ksoap2.serialization.SoapObject;

public class CheckNewVersion extends OPBase {
	
	public CheckNewVersion(Context ctx) {
		super(ctx);
	}
	
	@Override
	public TaskResult execute(Object...p) {
		MyRow input = new MyRow();
		input.put("type", p[0]);

		Object returnValue = operate("CheckNewVersion", input);
		TaskResult r = new TaskResult(10099);

		if (returnValue != null) {
			Vector data = (Vector)returnValue;
			r.code = Integer.parseInt(data.get(0).toString());
			MyRow mr = getRow((SoapObject)data.get(1));
			// Copies the caller's third argument into the row under "manual", so the result
			// handler receives it along with the version data.
			mr.put("manual", p[2]);
			r.data = mr;
		}
		return r;
	}
}
