/*
 * Sends member id p[0] and new password p[1] to ChangePassword and turns the primitive reply into
 * the result code. A null reply leaves 10099.
 */
package com.pelvolio.device.op;

import android.content.Context;

import com.pelvolio.common.TaskResult;
import com.pelvolio.util.MyRow;

import org.ksoap2.serialization.SoapPrimitive;

public class ChangePassword extends OPBase {
	
	public ChangePassword(Context ctx) {
		super(ctx);
	}
	
	@Override
	public TaskResult execute(Object...p) {
		TaskResult r = new TaskResult(10099);
		MyRow input = new MyRow();
		input.put("memberId", p[0]);
		input.put("password", p[1]);
		
		Object result = operate("ChangePassword", input);
		if (result != null) {
			r.code = Integer.parseInt(((SoapPrimitive)result).toString());
		}
		return r;
	}
}
