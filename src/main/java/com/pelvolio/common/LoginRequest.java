/*
 * Login credentials sent as a model; a null field is left out.
 */
package com.pelvolio.common;

public class LoginRequest {
	public String UserCode;
	public String Password;
	public String Udid;
}
