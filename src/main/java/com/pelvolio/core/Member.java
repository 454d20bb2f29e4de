/*
 * A member's profile; the session's currentUser is one, with ID 0 before login, and it is sent as
 * a model.
 */
package com.pelvolio.core;

import java.io.Serializable;

public class Member implements Serializable {
	private static final long serialVersionUID = 1L;

	public int ID;
	public String Name;
	public String Sign;
	public String Sex;
	public String MobileNo;
	public String CreateDate;
	public String CompCode;
	public String CompName;
	public String SmallPicture;
	public String LargePicture;
}
