/*
 * Loads one post by id through GetPostById and returns it as a single row. The handling of a
 * primitive reply versus a Vector reply is the same as in the other single-row lookups.
 */
package com.pelvolio.device.op;

import android.content.Context;

import com.pelvolio.common.TaskResult;
import com.pelvolio.util.MyRow;

import java.util.Vector;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class GetPostById extends OPBase {

    public GetPostById(Context context) {
        super(context);
    }

    @Override
    public TaskResult execute(Object... parameters) {
        TaskResult result = new TaskResult(10099);
        MyRow criteria = new MyRow();
        criteria.put("id", parameters[0]);

        Object obj = operate("GetPostById", criteria);
        // A null reply leaves code 10099 and no data.
        if (obj != null) {
            if (obj instanceof SoapPrimitive) {
                result.code = Integer.parseInt(obj.toString());
            } else if (obj instanceof Vector){
                Vector<Object> v = (Vector<Object>) obj;
                result.code = Integer.parseInt(v.get(0).toString());
                if (v.get(1) instanceof SoapObject) {
                    // getRow keeps primitive fields as strings and skips nested objects whose text
                    // is anyType{}.
                    result.data = getRow((SoapObject) v.get(1));
                }
            }
        }
        return result;
    }

}
