/*
 * Sends a host id and a set of contact mobile numbers to the GetNewMemberInContacts service
 * operation. It turns the reply into a TaskResult that holds a status code and, when the reply has
 * one, a list of rows. parameters[0] is the host id. parameters[1] must be a Vector of strings.
 */
package com.pelvolio.device.op;

import android.content.Context;

import com.pelvolio.common.StringList;
import com.pelvolio.common.TaskResult;
import com.pelvolio.util.MyRow;

import java.util.Vector;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class GetNewMemberInContacts extends OPBase {

    public GetNewMemberInContacts(Context context) {
        super(context);
    }

    @Override
    public TaskResult execute(Object... parameters) {
        MyRow criteria = new MyRow();
        criteria.put("hostId", parameters[0]);
        // The numbers are copied one by one into a StringList, and that list, not the incoming
        // Vector, is the value placed under contactsMobiles.
        Vector<String> _contactsMobiles = (Vector<String>) parameters[1];
        StringList contactsMobiles = new StringList();
        for (String mobile : _contactsMobiles) {
            contactsMobiles.add(mobile);
        }
        criteria.put("contactsMobiles", contactsMobiles);

        Object obj = operate("GetNewMemberInContacts", criteria);
        // The result starts at code 10099. It keeps that code when operate returns null or returns
        // anything other than a primitive or a Vector.
        TaskResult result = new TaskResult(10099);
        if (obj instanceof SoapPrimitive) {
            // A single primitive reply carries only the code, so "0" gives code 0. Non-numeric
            // text makes parseInt throw NumberFormatException.
            result.code = Integer.parseInt(obj.toString());
        } else if (obj instanceof Vector){
            Vector<Object> v = (Vector<Object>) obj;
            result.code = Integer.parseInt(v.get(0).toString());
            // The second element is cast to SoapObject, and getList turns each of its children
            // into one row.
            result.data = getList((SoapObject) v.get(1));
        }

        return result;
    }
}
