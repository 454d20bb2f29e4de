/*
 * Stand-in for ksoap2's SoapPrimitive: an element that holds only text.
 */
package org.ksoap2.serialization;

public class SoapPrimitive {
    private final String value;

    /**
     * Namespace and name are dropped, unlike ksoap2, which keeps them.
     */
    public SoapPrimitive(String namespace, String name, String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
