/*
 * Calls operate("DeletePostReply") with one id and converts the answer to an int status on the
 * TaskResult, leaving data untouched.
 */
package com.pelvolio.device.op;

import android.content.Context;

import com.pelvolio.common.TaskResult;
import com.pelvolio.util.MyRow;

import java.util.Vector;

import org.ksoap2.serialization.SoapPrimitive;

public class DeletePostReply extends OPBase {
	public DeletePostReply(Context context) {
		super(context);
	}
	
	@Override
	public TaskResult execute(Object... objects) {
		TaskResult result = new TaskResult(10099);
		MyRow mr = new MyRow();
		mr.put("id", objects[0]);
		Object obj = operate("DeletePostReply", mr);

		if(obj != null){
			if(obj instanceof SoapPrimitive) {
				result.code = Integer.parseInt(((SoapPrimitive)obj).toString());
			}
			else if(obj instanceof Vector){
				Vector v = (Vector)obj;
				// Any further Vector elements are ignored; a non-numeric element 0 makes parseInt
				// throw NumberFormatException.
				result.code = Integer.parseInt(v.get(0).toString());
			}
		}
		return result;
	}
}
