/*
 * Device details that CustomTypeMapping writes to the service, one element per non-null field.
 */
package com.pelvolio.app;

public class DeviceSignInfo {
	public String DeviceModel;
	public String OSVersion;
	public String RegistrationId;
	public String Udid;
	public String Version;
}
