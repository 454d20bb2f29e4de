/*
 * Sends a note id and member id to PraiseNote and reports the returned status code.
 */
package com.pelvolio.device.op;

import android.content.Context;

import com.pelvolio.common.TaskResult;
import com.pelvolio.util.MyRow;

import java.util.Vector;

import org.ksoap2.serialization.SoapPrimitive;

public class PraiseNote extends OPBase {

    public PraiseNote(Context context) {
        super(context);
    }

    @Override
    public TaskResult execute(Object... parameters) {
        // The result starts at 10099 and keeps it when operate returns null.
        TaskResult result = new TaskResult(10099);
        MyRow criteria = new MyRow();
        criteria.put("noteId", parameters[0]);
        criteria.put("memberId", parameters[1]);
        Object obj = operate("PraiseNote", criteria);
        if (obj != null) {
            if (obj instanceof SoapPrimitive) {
                // Both a bare primitive reply and the first element of a Vector are parsed as the
                // code. Non-numeric text throws NumberFormatException.
                result.code = Integer.parseInt(((SoapPrimitive)obj).toString());
            } else if (obj instanceof Vector){
                Vector<Object> v = (Vector<Object>) obj;
                // Any further Vector elements are ignored, so data stays unset.
                result.code = Integer.parseInt(v.get(0).toString());
            }
        }

        return result;
    }

}
