/*
 * Group details sent as a model, with its flags written as true or false.
 */
package com.pelvolio.model;

public class GroupInfo {
	public int ID;
	public String Name;
	public String Sign;
	public String CompCode;
	public String SmallPicture;
	public String LargePicture;
	public boolean IsTop;
	public boolean IsDefault;
}
