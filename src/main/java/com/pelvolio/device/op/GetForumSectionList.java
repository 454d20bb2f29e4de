/*
 * Calls GetForumSectionList for a memberId, setting result.code from the reply and result.data
 * from getList when the reply is a Vector.
 */
package com.pelvolio.device.op;

import android.content.Context;

import com.pelvolio.common.TaskResult;
import com.pelvolio.util.MyRow;

import java.util.Vector;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class GetForumSectionList extends OPBase {
	public GetForumSectionList(Context context) {
		super(context);
	}
	
	@Override
	public TaskResult execute(Object... objects) {
		MyRow mr = new MyRow();
		mr.put("memberId", objects[0]);

		Object obj = operate("GetForumSectionList", mr);

		// The result is built only after operate returns; its 10099 default remains for null or
		// unrecognized replies.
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
