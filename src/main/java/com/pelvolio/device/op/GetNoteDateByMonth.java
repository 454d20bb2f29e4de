/*
 * Fetches the note dates of one month for a member by sending company code, member id, year and
 * month to GetNoteDateByMonth. It returns them as a plain list of strings instead of rows.
 */
package com.pelvolio.device.op;

import android.content.Context;

import com.pelvolio.common.TaskResult;
import com.pelvolio.util.MyRow;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class GetNoteDateByMonth extends OPBase {

    public GetNoteDateByMonth(Context context) {
        super(context);
    }

    @Override
    public TaskResult execute(Object... parameters) {
        MyRow criteria = new MyRow();
        criteria.put("compCode", parameters[0]);
        criteria.put("memberId", parameters[1]);
        criteria.put("year", parameters[2]);
        criteria.put("month", parameters[3]);

        Object obj = operate("GetNoteDateByMonth", criteria);
        // Code 10099 remains when the reply is null or is neither a primitive nor a Vector.
        TaskResult result = new TaskResult(10099);
        if (obj instanceof SoapPrimitive) {
            result.code = Integer.parseInt(obj.toString());
        } else if (obj instanceof Vector) {
            Vector<Object> v = (Vector<Object>) obj;
            result.code = Integer.parseInt(v.get(0).toString());
            // The second element must be a SoapObject whose children are all SoapPrimitive. Any
            // other child type makes the cast throw.
            SoapObject so = (SoapObject) v.get(1);
            List<String> list = new ArrayList<String>();
            // Values are copied as text in reply order, so a reply with three primitives yields a
            // list of three strings. An empty SoapObject yields an empty list.
            for (int i = 0; i < so.getPropertyCount(); i++) {
                list.add(((SoapPrimitive) so.getProperty(i)).toString());
            }
            // data holds a List of String here, not the MyData returned by getList, so callers
            // must read it as that type.
            result.data = list;
        }

        return result;
    }
}
