/*
 * Sends a single criteria argument to GetNotifyList and returns the matching rows with a status
 * code.
 */
package com.pelvolio.device.op;

import android.content.Context;

import com.pelvolio.common.TaskResult;
import com.pelvolio.util.MyRow;

import java.util.Vector;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class GetNotifyList extends OPBase {

    public GetNotifyList(Context context) {
        super(context);
    }

    @Override
    public TaskResult execute(Object... parameters) {
        MyRow criteria = new MyRow();
        criteria.put("criteria", parameters[0]);

        Object obj = operate("GetNotifyList", criteria);
        // Code 10099 remains for a null reply or any reply that is neither a primitive nor a
        // Vector.
        TaskResult result = new TaskResult(10099);
        if (obj instanceof SoapPrimitive) {
            result.code = Integer.parseInt(obj.toString());
        } else if (obj instanceof Vector){
            Vector<Object> v = (Vector<Object>) obj;
            result.code = Integer.parseInt(v.get(0).toString());
            // The second element is cast straight to SoapObject and expanded into rows.
            result.data = getList((SoapObject) v.get(1));
        }

        return result;
    }
}
