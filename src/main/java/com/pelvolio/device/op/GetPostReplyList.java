/*
 * Loads the reply rows of one post through GetPostReplyList. The post id is the only argument.
 */
package com.pelvolio.device.op;

import android.content.Context;

import com.pelvolio.common.TaskResult;
import com.pelvolio.util.MyRow;

import java.util.Vector;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class GetPostReplyList extends OPBase {

    public GetPostReplyList(Context context) {
        super(context);
    }

    @Override
    public TaskResult execute(Object... parameters) {
        MyRow criteria = new MyRow();
        criteria.put("postId", parameters[0]);

        Object obj = operate("GetPostReplyList", criteria);
        // Code 10099 stays when the reply is null or of any other kind.
        TaskResult result = new TaskResult(10099);
        if (obj instanceof SoapPrimitive) {
            result.code = Integer.parseInt(obj.toString());
        } else if (obj instanceof Vector){
            Vector<Object> v = (Vector<Object>) obj;
            result.code = Integer.parseInt(v.get(0).toString());
            // The second element must be a SoapObject whose children are all SoapObject, because
            // getList casts each child.
            result.data = getList((SoapObject) v.get(1));
        }

        return result;
    }
}
