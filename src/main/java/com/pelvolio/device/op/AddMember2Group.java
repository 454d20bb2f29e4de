/*
 * Adds members to a group: p[0] is the group, p[1] the member adding them, and p[2] an Integer[]
 * of member ids. The reply code is read from a primitive or from a Vector's first element.
 */
package com.pelvolio.device.op;

import android.content.Context;

import com.pelvolio.common.IntegerList;
import com.pelvolio.common.TaskResult;
import com.pelvolio.util.MyRow;

import java.util.Vector;

import org.ksoap2.serialization.SoapPrimitive;

public class AddMember2Group extends OPBase {
	
	public AddMember2Group(Context ctx) {
		super(ctx);
	}
	
	@Override
	public TaskResult execute(Object...p) {
		TaskResult r = new TaskResult(10099);
		MyRow input = new MyRow();
		input.put("groupId", p[0]);
		input.put("addBy", p[1]);
		Integer[] ids = (Integer[])p[2];
		// The ids are copied into an IntegerList for the request, so {4, 9} goes out as [4, 9]. A
		// null element fails on unboxing.
		IntegerList members = new IntegerList();
		for (int memberId: ids) {
			members.add(memberId);
		}
		input.put("memberIds", members);
		
		Object result = operate("AddMember2Group", input);
		if (result != null) {
			if (result instanceof SoapPrimitive) {
				r.code = Integer.parseInt(((SoapPrimitive) result).toString());
			} else if (result instanceof Vector) {
				Vector data = (Vector)result;
				r.code = Integer.parseInt(data.get(0).toString());
			}
		}
		return r;
	}
}
