/*
 * Stand-in for ksoap2's SoapSerializationEnvelope: writes the outgoing SoapObject (strings,
 * numbers, booleans and the classes registered with addMapping) and turns the reply's children
 * into SoapPrimitive, SoapObject or null, as ksoap2 reads an untyped reply.
 */
package org.ksoap2.serialization;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class SoapSerializationEnvelope extends SoapEnvelope {
    /**
     * Neither flag is read anywhere in this stub, whereas ksoap2 uses both to change how the
     * request is written.
     */
    public boolean implicitTypes;
    public boolean dotNet;

    private final Map<Class<?>, Marshal> marshals = new HashMap<Class<?>, Marshal>();
    private List<Object> bodyIn;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    /**
     * Only the class and marshal are kept, and only for writing; unlike ksoap2, namespace and name
     * are ignored, so reply elements are never read back into the mapped class.
     */
    public void addMapping(String namespace, String name, Class<?> clazz, Marshal marshal) {
        marshals.put(clazz, marshal);
    }

    /** No reply child gives null, one gives that child, more give them all in a Vector. */
    public Object getResponse() {
        // Unlike ksoap2, no SoapFault is thrown here, because parseBody reads a Fault element like
        // any other child.
        if (bodyIn == null || bodyIn.isEmpty())
            return null;
        if (bodyIn.size() == 1)
            return bodyIn.get(0);
        return new Vector<Object>(bodyIn);
    }

    @Override
    protected void writeBody(XmlSerializer writer) throws IOException {
        SoapObject request = (SoapObject) bodyOut;
        writer.setPrefix("", request.getNamespace());
        writer.startTag(request.getNamespace(), request.getName());
        writeProperties(writer, request);
        writer.endTag(request.getNamespace(), request.getName());
    }

    private void writeProperties(XmlSerializer writer, SoapObject object) throws IOException {
        for (int i = 0; i < object.getPropertyCount(); i++) {
            PropertyInfo info = new PropertyInfo();
            object.getPropertyInfo(i, info);
            writer.startTag(object.getNamespace(), info.name);
            if (info.value == null)
                writer.attribute(XSI, "nil", "true");
            else
                writeValue(writer, info.value);
            writer.endTag(object.getNamespace(), info.name);
        }
    }

    private void writeValue(XmlSerializer writer, Object value) throws IOException {
        Marshal marshal = marshals.get(value.getClass());
        if (marshal != null)
            marshal.writeInstance(writer, value);
        else if (value instanceof SoapObject)
            writeProperties(writer, (SoapObject) value);
        else if (value instanceof String || value instanceof Integer || value instanceof Long
                || value instanceof Boolean)
            writer.text(value.toString());
        else
            throw new RuntimeException("Cannot serialize: " + value.getClass().getName());
    }

    @Override
    protected void parseBody(XmlPullParser parser) throws IOException, XmlPullParserException {
        bodyIn = new ArrayList<Object>();
        while (parser.nextTag() == XmlPullParser.START_TAG)
            bodyIn.add(read(parser));
    }

    private Object read(XmlPullParser parser) throws IOException, XmlPullParserException {
        String namespace = parser.getNamespace();
        String name = parser.getName();
        boolean nil = "true".equals(parser.getAttributeValue(XSI, "nil"))
                || "true".equals(parser.getAttributeValue(XSI, "null"));
        String type = parser.getAttributeValue(XSI, "type");
        StringBuilder text = new StringBuilder();
        SoapObject object = null;
        int event;
        while ((event = parser.next()) != XmlPullParser.END_TAG) {
            if (event == XmlPullParser.START_TAG) {
                if (object == null)
                    object = new SoapObject(namespace, name);
                object.addProperty(parser.getName(), read(parser));
            } else if (event == XmlPullParser.TEXT) {
                text.append(parser.getText());
            }
        }
        if (nil)
            return null;
        if (object != null)
            return object;
        if (text.length() == 0)
            return new SoapObject(namespace, type == null ? "anyType" : type.substring(type.indexOf(':') + 1));
        return new SoapPrimitive(namespace, name, text.toString());
    }
}
