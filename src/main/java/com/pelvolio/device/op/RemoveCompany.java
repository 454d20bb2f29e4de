/*
 * Sends a member id and company code to RemoveCompany and returns the parsed status code.
 */
package com.pelvolio.device.op;

import android.content.Context;

import com.pelvolio.common.TaskResult;
import com.pelvolio.util.MyRow;

import org.ksoap2.serialization.SoapPrimitive;

public class RemoveCompany extends OPBase {

    public RemoveCompany(Context context) {
        super(context);
    }

    @Override
    public TaskResult execute(Object... parameters) {
        MyRow criteria = new MyRow();
        criteria.put("memberId", parameters[0]);
        criteria.put("compCode", parameters[1]);

        Object obj = operate("RemoveCompany", criteria);
        // The result starts at 10099 and keeps it when no response arrives.
        TaskResult result = new TaskResult(10099);
        if (obj != null) {
            // The reply is expected to be a single numeric primitive, and there is no Vector
            // branch here.
            result.code = Integer.parseInt(((SoapPrimitive)obj).toString());
        }

        return result;
    }

}
