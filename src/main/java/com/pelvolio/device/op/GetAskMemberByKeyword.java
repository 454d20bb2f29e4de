/*
 * Calls GetAskMemberByKeyword with one criteria value and fills the TaskResult with the status
 * code and, for a Vector reply, the list that getList converts from element 1.
 */
package com.pelvolio.device.op;

import android.content.Context;

import com.pelvolio.common.TaskResult;
import com.pelvolio.util.MyRow;

import java.util.Vector;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class GetAskMemberByKeyword extends OPBase {
	public GetAskMemberByKeyword(Context context) {
		super(context);
	}
	
	@Override
	public TaskResult execute(Object... objects) {
		MyRow mr = new MyRow();
		mr.put("criteria", objects[0]);
		
		Object obj = operate("GetAskMemberByKeyword", mr);
		
		TaskResult result = new TaskResult(10099);
		// No explicit null check is needed: instanceof is false for null, so a missing reply falls
		// through with code 10099.
		if(obj instanceof SoapPrimitive){
			result.code = Integer.parseInt(((SoapPrimitive)obj).toString());
		}
		else if(obj instanceof Vector){
			Vector v = (Vector)obj;
			result.code = Integer.parseInt(v.get(0).toString());
			SoapObject so = (SoapObject)v.get(1);
			result.data = getList(so);
		}
		
		return result;
	}
}
