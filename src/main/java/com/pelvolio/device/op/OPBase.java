/*
 * Shared base for the service operations: each subclass builds a MyRow of named arguments, calls
 * operate with the operation name, and maps the reply into a TaskResult. operate wraps those
 * arguments in a SOAP 1.1 request, adds a header holding the stored token and the device locale,
 * and posts it to the configured endpoint. It returns the envelope's response, which is null, a
 * single value, or a Vector when the response has several values. getList and getRow turn returned
 * objects into MyData lists and MyRow rows, recursing into nested objects.
 */
package com.pelvolio.device.op;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.pelvolio.app.AppConfig;
import com.pelvolio.common.CustomTypeMapping;
import com.pelvolio.common.TaskResult;
import com.pelvolio.util.MyData;
import com.pelvolio.util.MyRow;

import java.util.Set;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.MarshalBase64;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.kxml2.kdom.Element;
import org.kxml2.kdom.Node;

public class OPBase {
    /**
     * The endpoint URL. It comes from AppConfig unless the two-argument constructor replaces it.
     */
    private String wsUrl;
    /**
     * Used as the namespace of the request element and the header elements, and as the prefix of
     * the SOAP action.
     */
    private String namespace;
    /**
     * Needed at call time to read the stored token and the current locale for the header.
     */
    private Context context;

    public OPBase(Context context) {
        super();
        this.context = context;
        wsUrl = AppConfig.wsUrl;
        namespace = AppConfig.namespace;
    }

    public OPBase(Context context, String url) {
        // this(context) runs first and sets the AppConfig URL, so the assignment after it is what
        // makes the given url take effect.
        this(context);
        this.wsUrl = url;
    }

    /**
     * 业务操作，由子实现
     *
     * @param parameters
     * @return TaskResult
     */
    public TaskResult execute(Object... parameters) {
        // Returns null here. Each operation subclass overrides execute with its own arguments and
        // reply handling.
        return null;
    }

    /**
     * Appends one namespaced text child to root, using the value's string form. A null value adds
     * nothing, so a missing token leaves out the Token element entirely.
     */
    private void addElement(Element root, String key, Object value) {
        if (value == null)
            return;

        Element e1 = new Element().createElement(namespace, key);
        e1.addChild(Node.TEXT, value + "");
        root.addChild(Node.ELEMENT, e1);
    }

    private Element buildAuthHeader() {
        // Builds the header that operate attaches to every request.
        Element h = new Element().createElement(namespace, "AuthenticationSoapHeader");
        // The token is read from the private preference file APP_ID under the key token. If it is
        // absent, addElement skips it.
        SharedPreferences sp = context.getSharedPreferences("APP_ID", Activity.MODE_PRIVATE);
        addElement(h, "Token", sp.getString("token", null));
        // The locale object is written as its string form.
        addElement(h, "Lang", context.getResources().getConfiguration().locale);

        return h;
    }

    /**
     * Runs one remote call and returns the raw response. Any transport or parsing exception from
     * the call propagates out of this method unwrapped.
     */
    protected Object operate(String methodName, MyRow criteria) {
        // The SOAP action is the namespace followed directly by the method name, so namespace "N"
        // and method "Login" give "NLogin".
        String namespaceMethodName = namespace + methodName;
        SoapObject request = new SoapObject(namespace, methodName);
        // 设置序列化选项
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        // Every criteria entry becomes a request property under its key, so subclasses decide the
        // argument names.
        for (String key : (Set<String>) criteria.keySet()) {
            request.addProperty(key, criteria.get(key));
        }
        envelope.implicitTypes = true;
        // dotNet mode changes how ksoap2 writes and reads the envelope, and every operation here
        // depends on it.
        envelope.dotNet = true;

        // Exactly one header element is sent, and it is rebuilt on each call so the current token
        // and locale are used.
        envelope.headerOut = new Element[]{buildAuthHeader()};
        // Registers base64 marshalling so byte array values in criteria can be serialized.
        new MarshalBase64().register(envelope);
        new CustomTypeMapping().register(envelope);
        envelope.setOutputSoapObject(request);
        // 实例化调用实体------------------
        HttpTransportSE ht = new HttpTransportSE(wsUrl, 30000);
        ht.debug = true;
        try {
            ht.call(namespaceMethodName, envelope);
        } catch (Exception e) {
            // rethrow always throws. Writing it as throw satisfies the compiler, and the original
            // exception reaches the caller with its type intact.
            throw OPBase.<RuntimeException>rethrow(e);
        }

        // A missing response stays null, which each caller's check leaves at its failure code.
        return envelope.getResponse() == null ? null : returnResult(envelope, methodName, ht);
    }

    // 不包装，直接抛出原异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // The cast to T is erased at runtime, so a checked exception passes through without being
        // wrapped or declared.
        throw (T) t;
    }

    private Object returnResult(SoapSerializationEnvelope envelope, String methodName, HttpTransportSE ht) {
        // Returns the envelope's response unchanged. The method name and transport are not used.
        return envelope.getResponse();
    }

    /**
     * Returns the text of each child property in order. The array length equals the property
     * count, so an empty object gives an empty array.
     */
    protected String[] getStringArray(SoapObject so) {
        String[] result = new String[so.getPropertyCount()];
        for (int i = 0; i < so.getPropertyCount(); i++) {
            result[i] = so.getProperty(i).toString();
        }

        return result;
    }

    protected MyData getList(SoapObject soapObject) {
        // Each child must be a SoapObject because of the cast on the next lines. Each child
        // becomes one row, and no children give an empty MyData.
        MyData result = new MyData();
        for (int i = 0; i < soapObject.getPropertyCount(); i++) {
            SoapObject so = (SoapObject) soapObject.getProperty(i);
            result.add(getRow(so));
        }
        return result;
    }

    protected MyRow getRow(SoapObject so) {
        // Builds one row from an object's properties by name.
        MyRow row = new MyRow();
        for (int j = 0; j < so.getPropertyCount(); j++) {
            PropertyInfo pi = new PropertyInfo();
            so.getPropertyInfo(j, pi);
            // A primitive property is stored as a string, so a child name with value 42 becomes
            // name mapped to "42".
            if (pi.getType() == SoapPrimitive.class) {
                String value = pi.getValue().toString();
                row.put(pi.getName(), value);
            } else if (pi.getType() == SoapObject.class && !"anyType{}".equals(pi.getValue().toString())) {
                SoapObject detail = (SoapObject) pi.getValue();
                row.put(pi.getName(), getList(detail));
            }
        }

        return row;
    }
}
