/*
 * Sends note detail info p[0] to AddNoteDetail. A Vector reply supplies the code and, in its
 * second element, an Integer stored in data; a primitive reply gives only the code.
 */
package com.pelvolio.device.op;

import android.content.Context;

import com.pelvolio.common.TaskResult;
import com.pelvolio.util.MyRow;

import java.util.Vector;

import org.ksoap2.serialization.SoapPrimitive;

public class AddNoteDetail extends OPBase {
	
	public AddNoteDetail(Context ctx) {
		super(ctx);
	}
	
	@Override
	public TaskResult execute(Object...p) {
		MyRow input = new MyRow();
		input.put("info", p[0]);

		Object result = operate("AddNoteDetail", input);
		TaskResult r = new TaskResult(10099);
		if (result != null) {
			if (result instanceof SoapPrimitive) {
				r.code = Integer.parseInt(((SoapPrimitive)result).toString());
			} else if (result instanceof Vector) {
				Vector data = (Vector)result;
				r.code = Integer.parseInt(data.get(0).toString());
				r.data = Integer.valueOf(data.get(1).toString());
			}
		}
		// p[1] is passed through to extra on every path, so the caller's handler gets it back.
		// Callers must pass at least two arguments.
		r.extra = p[1];
		return r;
	}
}
