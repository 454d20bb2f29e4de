/*
 * Stand-in for ksoap2's SoapFault: the fault string of a SOAP Fault reply, thrown by the transport.
 */
package org.ksoap2;

import java.io.IOException;

public class SoapFault extends IOException {
    public SoapFault(String faultString) {
        super(faultString);
    }
}
