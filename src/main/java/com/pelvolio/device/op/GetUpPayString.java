/*
 * Sends an order number, a use-balance value and a type (parameters[1] to [3]) to GetUpPayString.
 * It returns the code and the string taken from the reply.
 */
package com.pelvolio.device.op;

import android.content.Context;

import com.pelvolio.common.TaskResult;
import com.pelvolio.util.MyRow;

import java.util.Vector;

public class GetUpPayString extends OPBase {

    public GetUpPayString(Context context) {
        super(context);
    }

    @Override
    public TaskResult execute(Object... parameters) {
        MyRow criteria = new MyRow();
        criteria.put("orderNo", parameters[1]);
        criteria.put("useBalance", parameters[2]);
        criteria.put("type", parameters[3]);

        Object obj = operate("GetUpPayString", criteria);
        // A null reply keeps code 10099 and leaves data unset.
        TaskResult result = new TaskResult(10099);
        if (obj != null) {
            // Any non-null reply is expected to be a Vector whose first element is the code and
            // whose second element is the value.
            Vector<Object> v = (Vector<Object>) obj;
            result.code = Integer.parseInt(v.get(0).toString());
            // The second element is stored as its text form.
            result.data = v.get(1).toString();
        }

        return result;
    }
}
