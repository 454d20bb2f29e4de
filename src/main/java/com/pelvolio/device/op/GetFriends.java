/*
 * Queries GetFriends with a single criteria argument and returns the parsed status code together
 * with the list getList makes from element 1 of a Vector reply.
 */
package com.pelvolio.device.op;

import android.content.Context;

import com.pelvolio.common.TaskResult;
import com.pelvolio.util.MyRow;

import java.util.Vector;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class GetFriends extends OPBase {
	public GetFriends(Context context) {
		super(context);
	}
	
	@Override
	public TaskResult execute(Object... objects) {
		MyRow mr = new MyRow();
		mr.put("criteria", objects[0]);

		Object obj = operate("GetFriends", mr);

		TaskResult result = new TaskResult(10099);
		// A primitive reply carries only the code, so data stays unset in that case.
		if (obj instanceof SoapPrimitive) {
			result.code = Integer.parseInt(obj.toString());
		} else if (obj instanceof Vector) {
			Vector v = (Vector) obj;
			result.code = Integer.parseInt(v.get(0).toString());
			SoapObject so = (SoapObject) v.get(1);
			result.data = getList(so);
		}

		return result;
	}
}
