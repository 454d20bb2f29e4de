/*
 * Asks the GetNewReplyList operation for a list of rows by company code, member id and group id,
 * which are the first three arguments in that order. It maps the reply to a TaskResult in the same
 * way as the other list operations.
 */
package com.pelvolio.device.op;

import android.content.Context;

import com.pelvolio.common.TaskResult;
import com.pelvolio.util.MyRow;

import java.util.Vector;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class GetNewReplyList extends OPBase {

    public GetNewReplyList(Context context) {
        super(context);
    }

    @Override
    public TaskResult execute(Object... parameters) {
        MyRow criteria = new MyRow();
        criteria.put("compCode", parameters[0]);
        criteria.put("memberId", parameters[1]);
        criteria.put("groupId", parameters[2]);

        Object obj = operate("GetNewReplyList", criteria);
        // Code 10099 stays in place unless the reply is a primitive or a Vector.
        TaskResult result = new TaskResult(10099);
        if (obj instanceof SoapPrimitive) {
            result.code = Integer.parseInt(obj.toString());
        } else if (obj instanceof Vector) {
            // A bare SoapPrimitive is the code alone; a Vector holds the code and the list.
            Vector<Object> v = (Vector<Object>) obj;
            result.code = Integer.parseInt(v.get(0).toString());
            // The list is read only when the second element is a SoapObject. A primitive in that
            // slot leaves data unset, but the parsed code is still kept.
            if (v.get(1) instanceof SoapObject) {
                result.data = getList((SoapObject) v.get(1));
            }
        }
        return result;
    }
}
