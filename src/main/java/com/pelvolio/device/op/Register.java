/*
 * Submits registration info to the Register operation and returns only the parsed status code.
 */
package com.pelvolio.device.op;

import android.content.Context;

import com.pelvolio.common.TaskResult;
import com.pelvolio.util.MyRow;

import org.ksoap2.serialization.SoapPrimitive;

public class Register extends OPBase {

    public Register(Context context) {
        super(context);
    }

    @Override
    public TaskResult execute(Object... parameters) {
        // Code 10099 stays if the reply is null.
        TaskResult r = new TaskResult(10099);
        MyRow criteria = new MyRow();
        criteria.put("info", parameters[0]);

        Object obj = operate("Register", criteria);
        if (obj != null) {
            // Any non-null reply must be a primitive holding a number. A Vector fails the cast,
            // and non-numeric text fails parseInt.
            r.code = Integer.parseInt(((SoapPrimitive)obj).toString());
        }
        return r;
    }

}
