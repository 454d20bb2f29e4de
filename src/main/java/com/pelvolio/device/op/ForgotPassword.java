/*
 * Sends a mobileNo and a password to the ForgotPassword operation and returns the reply, parsed as
 * an int, as the result code.
 */
package com.pelvolio.device.op;

import android.content.Context;

import com.pelvolio.common.TaskResult;
import com.pelvolio.util.MyRow;

import org.ksoap2.serialization.SoapPrimitive;

public class ForgotPassword extends OPBase {
	public ForgotPassword(Context context) {
		super(context);
	}
	
	@Override
	public TaskResult execute(Object... objects) {
		TaskResult result = new TaskResult(10099);
		MyRow mr = new MyRow();
		mr.put("mobileNo", objects[0]);
		mr.put("password", objects[1]);
		
		Object obj = operate("ForgotPassword", mr);
		
		if(obj != null){
			// Only a primitive reply is handled here; objects[0] and objects[1] must both be
			// present.
			result.code = Integer.parseInt(((SoapPrimitive)obj).toString());
		}
		
		return result;
	}
}
