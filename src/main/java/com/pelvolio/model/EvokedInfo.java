/*
 * A named entry with a phone and description, sent as a model.
 */
package com.pelvolio.model;

public class EvokedInfo {
	public int ID;
	public int MemberId;
	public String Name;
	public String Phone;
	public String Description;
}
