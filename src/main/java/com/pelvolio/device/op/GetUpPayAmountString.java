/*
 * Sends an order number (parameters[1]) and an amount (parameters[2]) to GetUpPayAmountString. It
 * returns the code and a string value taken from the reply.
 */
package com.pelvolio.device.op;

import android.content.Context;

import com.pelvolio.common.TaskResult;
import com.pelvolio.util.MyRow;

import java.util.Vector;

public class GetUpPayAmountString extends OPBase {

    public GetUpPayAmountString(Context context) {
        super(context);
    }

    @Override
    public TaskResult execute(Object... parameters) {
        MyRow criteria = new MyRow();
        criteria.put("orderNo", parameters[1]);
        criteria.put("amount", parameters[2]);

        Object obj = operate("GetUpPayAmountString", criteria);
        TaskResult result = new TaskResult(10099);
        // Any non-null reply is cast to a Vector of code followed by value. A bare primitive reply
        // would fail that cast.
        if (obj != null) {
            Vector<Object> v = (Vector<Object>) obj;
            result.code = Integer.parseInt(v.get(0).toString());
            // data is the text of the second element, not a row or list.
            result.data = v.get(1).toString();
        }

        return result;
    }
}
