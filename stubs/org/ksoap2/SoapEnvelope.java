/*
 * Stand-in for the ksoap2 SOAP client, which no registry here serves: a small SOAP 1.1 envelope
 * written from the calls that OPBase makes.
 */
package org.ksoap2;

import java.io.IOException;

import org.kxml2.kdom.Element;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class SoapEnvelope {
    public static final int VER11 = 110;
    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    public static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

    public Element[] headerOut;
    public Object bodyOut;

    /**
     * The version is ignored here; ksoap2 keeps it and chooses its envelope and encoding
     * namespaces by it.
     */
    public SoapEnvelope(int version) {
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }

    /** Writes the whole envelope: the header elements, then the body. */
    public void write(XmlSerializer writer) throws IOException {
        writer.setPrefix("i", XSI);
        writer.setPrefix("v", ENV);
        writer.startTag(ENV, "Envelope");
        if (headerOut != null) {
            writer.startTag(ENV, "Header");
            for (Element element : headerOut)
                element.write(writer);
            writer.endTag(ENV, "Header");
        }
        writer.startTag(ENV, "Body");
        writeBody(writer);
        writer.endTag(ENV, "Body");
        writer.endTag(ENV, "Envelope");
    }

    /**
     * Empty in this stub, so bodyOut is never written; ksoap2's envelope writes bodyOut as its
     * body.
     */
    protected void writeBody(XmlSerializer writer) throws IOException {
    }

    /** Reads a reply envelope; a Fault in its body is thrown as a SoapFault. */
    public void parse(XmlPullParser parser) throws IOException, XmlPullParserException {
        parser.nextTag();
        parser.require(XmlPullParser.START_TAG, ENV, "Envelope");
        while (parser.nextTag() == XmlPullParser.START_TAG) {
            // Headers are skipped here, unlike ksoap2, which keeps them in headerIn.
            if (!"Body".equals(parser.getName())) {
                skip(parser);
                continue;
            }
            if (parser.nextTag() == XmlPullParser.START_TAG) {
                if ("Fault".equals(parser.getName()))
                    throw new SoapFault(faultString(parser));
                parseBody(parser);
                parser.nextTag();
            }
            return;
        }
    }

    protected void parseBody(XmlPullParser parser) throws IOException, XmlPullParserException {
        skip(parser);
    }

    private static String faultString(XmlPullParser parser) throws IOException, XmlPullParserException {
        String text = "SOAP fault";
        while (parser.nextTag() == XmlPullParser.START_TAG) {
            if ("faultstring".equals(parser.getName()))
                text = parser.nextText();
            else
                skip(parser);
        }
        return text;
    }

    protected static void skip(XmlPullParser parser) throws IOException, XmlPullParserException {
        int depth = 1;
        while (depth > 0) {
            int event = parser.next();
            if (event == XmlPullParser.START_TAG)
                depth++;
            else if (event == XmlPullParser.END_TAG)
                depth--;
        }
    }
}
