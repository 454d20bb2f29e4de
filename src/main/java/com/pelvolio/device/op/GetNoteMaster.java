/*
 * Fetches a single note master row for a member, group and transaction date through GetNoteMaster.
 * An optional fourth argument passes through into the result.
 */
package com.pelvolio.device.op;

import android.content.Context;

import com.pelvolio.common.TaskResult;
import com.pelvolio.util.MyRow;

import java.util.Vector;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class GetNoteMaster extends OPBase {

    public GetNoteMaster(Context context) {
        super(context);
    }

    @Override
    public TaskResult execute(Object... parameters) {
        TaskResult result = new TaskResult(10099);
        MyRow criteria = new MyRow();
        criteria.put("memberId", parameters[0]);
        criteria.put("groupId", parameters[1]);
        criteria.put("txDate", parameters[2]);

        Object obj = operate("GetNoteMaster", criteria);
        // With a null reply the code stays 10099 and data stays unset, but the fourth-argument
        // pass-through below still runs.
        if (obj != null) {
            if (obj instanceof SoapPrimitive) {
                result.code = Integer.parseInt(obj.toString());
            } else if (obj instanceof Vector){
                Vector<Object> v = (Vector<Object>) obj;
                result.code = Integer.parseInt(v.get(0).toString());
                if (v.get(1) instanceof SoapObject) {
                    // The row is read only when the second element is an object, so a primitive
                    // there leaves data unset.
                    result.data = getRow((SoapObject) v.get(1));
                }
            }
        }
        // Only exactly four arguments copy parameters[3] into extra. With three arguments extra
        // stays unset, and any argument past the fourth is ignored.
        if (parameters.length == 4) {
            result.extra = parameters[3];
        }
        return result;
    }
}
