/*
 * Requests ad pictures for a compCode and type, and returns the status code plus, on a Vector
 * reply, the list that getList builds from the second element.
 */
package com.pelvolio.device.op;

import android.content.Context;

import com.pelvolio.common.TaskResult;
import com.pelvolio.util.MyRow;

import java.util.Vector;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class GetAdPicture extends OPBase {
	public GetAdPicture(Context context) {
		super(context);
	}

	@Override
	public TaskResult execute(Object... objects) {
		MyRow mr = new MyRow();
		mr.put("compCode", objects[0]);
		mr.put("type", objects[1]);

		Object obj = operate("GetAdPicture", mr);

		TaskResult result = new TaskResult(10099);
		if (obj != null) {
			if (obj instanceof SoapPrimitive) {
				result.code = Integer.parseInt(((SoapPrimitive) obj).toString());
			} else if (obj instanceof Vector) {
				Vector v = (Vector) obj;
				result.code = Integer.parseInt(v.get(0).toString());
				// Element 1 is cast directly to SoapObject, so a Vector reply must carry at least
				// two elements with a SoapObject at index 1.
				SoapObject so = (SoapObject) v.get(1);
				result.data = getList(so);
			}
		}

		return result;
	}
}
