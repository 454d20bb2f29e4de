/*
 * Requests a list through GetInfoList with one criteria argument and returns the parsed status
 * and, when the second element of a Vector reply is a SoapObject, the list getList builds from it.
 */
package com.pelvolio.device.op;

import android.content.Context;

import com.pelvolio.common.TaskResult;
import com.pelvolio.util.MyRow;

import java.util.Vector;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class GetInfoList extends OPBase {
	public GetInfoList(Context context) {
		super(context);
	}
	
	@Override
	public TaskResult execute(Object... objects) {
		MyRow mr = new MyRow();
		mr.put("criteria", objects[0]);

		Object obj = operate("GetInfoList", mr);

		TaskResult result = new TaskResult(10099);
		// A bare primitive is the code alone; a Vector holds the code and the list.
		if (obj instanceof SoapPrimitive) {
			result.code = Integer.parseInt(obj.toString());
		} else if (obj instanceof Vector) {
			Vector v = (Vector)obj;
			result.code = Integer.parseInt(v.get(0).toString());
			obj = v.get(1);
			
			// This check, which the other list calls skip by casting directly, lets a Vector with
			// a non-SoapObject second item still return its code with data unset.
			if(obj instanceof SoapObject) {
				SoapObject so = (SoapObject)obj;
				result.data = getList(so);
			}
		}
		return result;
	}
}
