/*
 * Asks the ImportPlan operation to act on a member, group and transaction date. It reports only
 * the returned status code.
 */
package com.pelvolio.device.op;

import android.content.Context;

import com.pelvolio.common.TaskResult;
import com.pelvolio.util.MyRow;

import java.util.Vector;

import org.ksoap2.serialization.SoapPrimitive;

public class ImportPlan extends OPBase {

    public ImportPlan(Context context) {
        super(context);
    }

    @Override
    public TaskResult execute(Object... parameters) {
        TaskResult result = new TaskResult(10099);
        MyRow criteria = new MyRow();
        criteria.put("memberId", parameters[0]);
        criteria.put("groupId", parameters[1]);
        criteria.put("txDate", parameters[2]);

        Object obj = operate("ImportPlan", criteria);
        // A null reply keeps code 10099.
        if (obj != null) {
            if (obj instanceof SoapPrimitive) {
                result.code = Integer.parseInt(((SoapPrimitive)obj).toString());
            } else if (obj instanceof Vector){
                Vector<Object> v = (Vector<Object>) obj;
                // For a Vector reply only the first element is read as the code. Any further
                // elements are ignored.
                result.code = Integer.parseInt(v.get(0).toString());
            }
        }
        return result;
    }
}
