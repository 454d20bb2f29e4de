/*
 * Withdraws member p[1]'s praise from note p[0] through CancelPraiseNote. The code is read from a
 * primitive reply or a Vector's first element, and stays 10099 for a null or other reply.
 */
package com.pelvolio.device.op;

import android.content.Context;

import com.pelvolio.common.TaskResult;
import com.pelvolio.util.MyRow;

import java.util.Vector;

import org.ksoap2.serialization.SoapPrimitive;

public class CancelPraiseNote extends OPBase {

	public CancelPraiseNote(Context ctx) {
		super(ctx);
	}

	@Override
	public TaskResult execute(Object... p) {
		TaskResult r = new TaskResult(10099);
		MyRow input = new MyRow();
		input.put("noteId", p[0]);
		input.put("memberId", p[1]);

		Object result = operate("CancelPraiseNote", input);
		if (result != null) {
			if (result instanceof SoapPrimitive) {
				r.code = Integer.parseInt(((SoapPrimitive) result).toString());
			} else if (result instanceof Vector) {
				Vector data = (Vector) result;
				r.code = Integer.parseInt(data.get(0).toString());
			}
		}
		return r;
	}
}
