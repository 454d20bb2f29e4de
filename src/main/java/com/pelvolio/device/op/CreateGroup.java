/*
 * Creates a group for company p[0], named p[1], by member p[2], with members from the Integer[]
 * p[3]. A Vector reply carries the code and, second, an int stored in data; a primitive reply
 * carries only the code.
 */
package com.pelvolio.device.op;

import android.content.Context;

import com.pelvolio.common.IntegerList;
import com.pelvolio.common.TaskResult;
import com.pelvolio.util.MyRow;

import java.util.Vector;

import org.ksoap2.serialization.SoapPrimitive;

public class CreateGroup extends OPBase {
	
	public CreateGroup(Context ctx) {
		super(ctx);
	}

	@Override
	public TaskResult execute(Object...p) {
		MyRow input = new MyRow();
		input.put("compCode", p[0]);
		input.put("groupName", p[1]);
		input.put("createBy", p[2]);
		Integer[] ids = (Integer[])p[3];
		IntegerList members = new IntegerList();
		// For example, {2, 6} becomes [2, 6], and an empty array sends an empty list.
		for (int memberId: ids) {
			members.add(memberId);
		}
		input.put("memberIds", members);
		
		Object returnValue = operate("CreateGroup", input);
		TaskResult r = new TaskResult(10099);

		if (returnValue != null) {
			if (returnValue instanceof SoapPrimitive) {
				r.code = Integer.parseInt(((SoapPrimitive)returnValue).toString());
			} else if (returnValue instanceof Vector) {
				Vector v = (Vector) returnValue;
				r.code = Integer.parseInt(v.get(0).toString());
				r.data = Integer.parseInt(v.get(1).toString());
			}
		}
		return r;
	}
}
