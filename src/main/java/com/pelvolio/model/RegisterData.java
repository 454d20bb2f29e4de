/*
 * Sign-up details sent as a model; null fields are not written.
 */
package com.pelvolio.model;

public class RegisterData {
	public String Name;
	public String MobileNo;
	public String Password;
	public String CompCode;
}
