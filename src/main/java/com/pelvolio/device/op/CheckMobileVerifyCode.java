/*
 * Submits mobile number p[0] with code p[1] to CheckMobileVerifyCode. The parsed primitive reply
 * is the result code, or 10099 if nothing came back.
 */
package com.pelvolio.device.op;

import android.content.Context;

import com.pelvolio.common.TaskResult;
import com.pelvolio.util.MyRow;

import org.ksoap2.serialization.SoapPrimitive;

public class CheckMobileVerifyCode extends OPBase {
	
	public CheckMobileVerifyCode(Context ctx) {
		super(ctx);
	}
	
	@Override
	public TaskResult execute(Object...p) {
		MyRow input = new MyRow();
		input.put("mobileNo", p[0]);
		input.put("verifyCode", p[1]);

		Object returnValue = operate("CheckMobileVerifyCode", input);
		TaskResult r = new TaskResult(10099);
		if (returnValue != null) {
			r.code = Integer.parseInt(((SoapPrimitive)returnValue).toString());
		}
		return r;
	}
}
