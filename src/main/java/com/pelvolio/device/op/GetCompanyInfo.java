/*
 * Fetches one record by code; the reply's status goes into result.code and, when present, the
 * record is converted by getRow into result.data.
 */
package com.pelvolio.device.op;

import android.content.Context;

import com.pelvolio.common.TaskResult;
import com.pelvolio.util.MyRow;

import java.util.Vector;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class GetCompanyInfo extends OPBase {
	public GetCompanyInfo(Context context) {
		super(context);
	}
	
	@Override
	public TaskResult execute(Object... objects) {
		TaskResult result = new TaskResult(10099);
		MyRow mr = new MyRow();
		mr.put("code", objects[0]);
		Object obj = operate("GetCompanyInfo", mr);

		if(obj != null){
			if(obj instanceof SoapPrimitive) {
				result.code = Integer.parseInt(obj.toString());
			}
			else if(obj instanceof Vector){
				Vector v = (Vector)obj;
				result.code = Integer.parseInt(v.get(0).toString());
				
				obj = v.get(1);
				// Element 1 is checked rather than cast, so a Vector whose second item is not a
				// SoapObject still yields a code, with data left unset.
				if(obj instanceof SoapObject) {  //row
					result.data = getRow((SoapObject)obj);
				}
			}
		}
		return result;
	}
}
