/*
 * Sends a group id, a member id and a remover to the RemoveFromGroup operation. The reply is
 * parsed as an integer and returned as the result code.
 */
package com.pelvolio.device.op;

import android.content.Context;

import com.pelvolio.common.TaskResult;
import com.pelvolio.util.MyRow;

import org.ksoap2.serialization.SoapPrimitive;

public class RemoveFromGroup extends OPBase {

	public RemoveFromGroup(Context context) {
		super(context);
	}

	@Override
	public TaskResult execute(Object... params) {
		MyRow row = new MyRow();
		row.put("groupId", params[0]);
		row.put("memberId", params[1]);
		row.put("removeBy", params[2]);
		Object obj = operate("RemoveFromGroup", row);
		// The result is created after the call. Its code stays at 10099 when operate returns null.
		TaskResult res = new TaskResult(10099);
		if (obj != null) {
			res.code = Integer.parseInt(((SoapPrimitive) obj).toString());
		}
		return res;
	}

}
