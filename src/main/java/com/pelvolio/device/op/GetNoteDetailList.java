/*
 * Requests note detail rows for a member, group, transaction date and type through
 * GetNoteDetailList. It returns the rows along with the requested type.
 */
package com.pelvolio.device.op;

import android.content.Context;

import com.pelvolio.common.TaskResult;
import com.pelvolio.util.MyRow;

import java.util.Vector;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class GetNoteDetailList extends OPBase {

    public GetNoteDetailList(Context context) {
        super(context);
    }

    @Override
    public TaskResult execute(Object... parameters) {
        MyRow criteria = new MyRow();
        criteria.put("memberId", parameters[0]);
        criteria.put("groupId", parameters[1]);
        criteria.put("txDate", parameters[2]);
        criteria.put("type", parameters[3]);

        Object obj = operate("GetNoteDetailList", criteria);
        // Code 10099 stays unless the reply is a primitive or a Vector.
        TaskResult result = new TaskResult(10099);
        if (obj instanceof SoapPrimitive) {
            result.code = Integer.parseInt(obj.toString());
        } else if (obj instanceof Vector){
            Vector<Object> v = (Vector<Object>) obj;
            result.code = Integer.parseInt(v.get(0).toString());
            // The second element is cast to SoapObject without a check, and each child becomes one
            // row.
            result.data = getList((SoapObject) v.get(1));
            // The requested type is echoed back in extra so the receiver can tell which type this
            // list answers. It is set only on the Vector path, so a primitive-only reply leaves
            // extra unset.
            result.extra = parameters[3];
        }

        return result;
    }
}
