/*
 * Sends login information to the Login operation. On success it returns the member row and an
 * optional extra string.
 */
package com.pelvolio.device.op;

import android.content.Context;

import com.pelvolio.common.TaskResult;
import com.pelvolio.util.MyRow;

import java.util.Vector;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class Login extends OPBase {

    public Login(Context context) {
        super(context);
    }

    @Override
    public TaskResult execute(Object... parameters) {
        MyRow criteria = new MyRow();
        criteria.put("loginInfo", parameters[0]);

        Object obj = operate("Login", criteria);
        // Code 10099 stays when the reply is null or is neither a primitive nor a Vector.
        TaskResult result = new TaskResult(10099);
        if (obj != null) {
            if (obj instanceof SoapPrimitive) {
                result.code = Integer.parseInt(obj.toString());
            } else if (obj instanceof Vector){
                Vector<Object> v = (Vector<Object>) obj;
                result.code = Integer.parseInt(v.get(0).toString());
                // The row is read only when the code is 0. Any other code returns with data and
                // extra unset.
                if (result.code == 0) {
                    // On success the second element must be a SoapObject, and getRow flattens it
                    // into the member row.
                    SoapObject so = (SoapObject) v.get(1);
                    criteria.clear();
                    result.data = getRow(so);
                    // A reply with more than two elements carries a third, which is passed on as
                    // text in extra. With exactly two elements extra stays unset.
                    if (v.size() > 2) {
                        result.extra = v.get(2).toString();
                    }
                }
            }
        }
        return result;
    }
}
