/*
 * Calls GetGroupList with three positional arguments (compCode, memberId, refMemberId) and returns
 * the status code and, for a Vector reply, the getList result.
 */
package com.pelvolio.device.op;

import android.content.Context;

import com.pelvolio.common.TaskResult;
import com.pelvolio.util.MyRow;

import java.util.Vector;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class GetGroupList extends OPBase {
	public GetGroupList(Context context) {
		super(context);
	}

	@Override
	public TaskResult execute(Object... objects) {
		MyRow mr = new MyRow();
		mr.put("compCode", objects[0]);
		mr.put("memberId", objects[1]);
		// All three arguments are read, so callers must pass at least three values in this order.
		mr.put("refMemberId", objects[2]);

		Object obj = operate("GetGroupList", mr);

		TaskResult result = new TaskResult(10099);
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
