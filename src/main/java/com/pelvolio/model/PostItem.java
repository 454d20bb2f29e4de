/*
 * A post entry with reply fields, sent as a model; null names are skipped.
 */
package com.pelvolio.model;

public class PostItem {
	public int PostId;
	public int MemberId;
	public String Name;
	public String Content;
	public int ReplyId;
	public int ReplyTo;
	public String ReplyToName;
}
