/*
 * Sends a member id and a criteria value to GetPostList. It returns the resulting rows with the
 * service's status code.
 */
package com.pelvolio.device.op;

import android.content.Context;

import com.pelvolio.common.TaskResult;
import com.pelvolio.util.MyRow;

import java.util.Vector;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class GetPostList extends OPBase {

    public GetPostList(Context context) {
        super(context);
    }

    @Override
    public TaskResult execute(Object... parameters) {
        MyRow criteria = new MyRow();
        criteria.put("memberId", parameters[0]);
        criteria.put("criteria", parameters[1]);

        Object obj = operate("GetPostList", criteria);
        // The result starts at 10099 and keeps it unless a primitive or a Vector comes back.
        TaskResult result = new TaskResult(10099);
        if (obj instanceof SoapPrimitive) {
            result.code = Integer.parseInt(obj.toString());
        } else if (obj instanceof Vector){
            Vector<Object> v = (Vector<Object>) obj;
            result.code = Integer.parseInt(v.get(0).toString());
            // Each child of the second element is converted to a row in reply order.
            result.data = getList((SoapObject) v.get(1));
        }

        return result;
    }
}
