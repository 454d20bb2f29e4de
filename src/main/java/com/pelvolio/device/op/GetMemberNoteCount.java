/*
 * Calls GetMemberNoteCount with compCode, memberId and includePrivate, returning the status code
 * and, for a Vector reply, the second element as an Integer in result.data.
 */
package com.pelvolio.device.op;

import android.content.Context;

import com.pelvolio.common.TaskResult;
import com.pelvolio.util.MyRow;

import java.util.Vector;

import org.ksoap2.serialization.SoapPrimitive;

public class GetMemberNoteCount extends OPBase {
	public GetMemberNoteCount(Context context) {
		super(context);
	}

	@Override
	public TaskResult execute(Object... objects) {
		TaskResult result = new TaskResult(10099);
		MyRow mr = new MyRow();
		mr.put("compCode", objects[0]);
		mr.put("memberId", objects[1]);
		mr.put("includePrivate", objects[2]);

		Object obj = operate("GetMemberNoteCount", mr);

		if (obj != null) {
			if (obj instanceof SoapPrimitive) {
				result.code = Integer.parseInt(((SoapPrimitive) obj).toString());
			} else if (obj instanceof Vector) {
				Vector v = (Vector) obj;
				result.code = Integer.parseInt(v.get(0).toString());
				// Here data is a boxed number rather than a row or list; for example, a reply of
				// "0" and "12" gives code 0 and data 12.
				result.data = Integer.valueOf(v.get(1).toString());
			}
		}

		return result;
	}
}
