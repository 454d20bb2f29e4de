/*
 * Retrieves one record by id from the GetMeetingDetailById operation, returning its int status
 * and, if the Vector reply holds a SoapObject second, the row that getRow builds from it.
 */
package com.pelvolio.device.op;

import android.content.Context;

import com.pelvolio.common.TaskResult;
import com.pelvolio.util.MyRow;

import java.util.Vector;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class GetMeetingDetailById extends OPBase {
	public GetMeetingDetailById(Context context) {
		super(context);
	}
	
	@Override
	public TaskResult execute(Object... objects) {
		TaskResult result = new TaskResult(10099);
		MyRow mr = new MyRow();
		mr.put("id", objects[0]);
		Object obj = operate("GetMeetingDetailById", mr);

		// A null reply skips all parsing and returns the default 10099.
		if(obj != null){
			if(obj instanceof SoapPrimitive) {
				result.code = Integer.parseInt(obj.toString());
			}
			else if(obj instanceof Vector){
				Vector v = (Vector)obj;
				result.code = Integer.parseInt(v.get(0).toString());
				
				obj = v.get(1);
				if(obj instanceof SoapObject) {  //row
					result.data = getRow((SoapObject)obj);
				}
			}
		}
		return result;
	}
}
