/*
 * The session's company, code and name; clear resets it to empty.
 */
package com.pelvolio.core;

public class Company {
	public String Code;
	public String Name;
}
