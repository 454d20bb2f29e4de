/*
 * Checks through IsFriend whether a host and a friend id are related. It returns the status code
 * and, for a Vector reply, a text value.
 */
package com.pelvolio.device.op;

import android.content.Context;

import com.pelvolio.common.TaskResult;
import com.pelvolio.util.MyRow;

import java.util.Vector;

import org.ksoap2.serialization.SoapPrimitive;

public class IsFriend extends OPBase {

    public IsFriend(Context context) {
        super(context);
    }

    @Override
    public TaskResult execute(Object... parameters) {
        TaskResult result = new TaskResult(10099);
        MyRow criteria = new MyRow();
        criteria.put("hostId", parameters[0]);
        criteria.put("friendId", parameters[1]);

        Object obj = operate("IsFriend", criteria);
        // A null reply keeps code 10099 with no data.
        if (obj != null) {
            if (obj instanceof SoapPrimitive) {
                // A primitive-only reply sets the code and leaves data unset.
                result.code = Integer.parseInt(((SoapPrimitive)obj).toString());
            } else if (obj instanceof Vector){
                Vector<Object> v = (Vector<Object>) obj;
                result.code = Integer.parseInt(v.get(0).toString());
                // The second element is stored as text, so callers read data as a String.
                result.data = v.get(1).toString();
            }
        }
        return result;
    }
}
