/*
 * Removes a friend link through the RemoveFriend operation and turns its reply into a TaskResult
 * code. The reply may be a single primitive or a vector whose first element is the code.
 */
package com.pelvolio.device.op;

import android.content.Context;

import com.pelvolio.common.TaskResult;
import com.pelvolio.util.MyRow;

import java.util.Vector;

import org.ksoap2.serialization.SoapPrimitive;

public class RemoveFriend extends OPBase {

	public RemoveFriend(Context context) {
		super(context);
	}

	/**
	 * 1.hostId 2.friendId 3.removeOtherSide
	 */
	@Override
	public TaskResult execute(Object... params) {
		// The code stays at 10099 when operate returns null or returns a reply of any other type.
		TaskResult res = new TaskResult(10099);
		MyRow row = new MyRow();
		row.put("hostId", params[0]);
		row.put("friendId", params[1]);
		row.put("removeOtherSide", params[2]);
		Object obj = operate("RemoveFriend", row);
		if (obj != null) {
			if (obj instanceof SoapPrimitive) {
				res.code = Integer.parseInt(((SoapPrimitive) obj).toString());
			} else if (obj instanceof Vector) {
				Vector v = (Vector) obj;
				res.code = Integer.parseInt(v.get(0).toString());
			}
		}
		return res;
	}

}
