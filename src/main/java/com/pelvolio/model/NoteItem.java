/*
 * A note entry with reply fields, sent as a model; null names are skipped.
 */
package com.pelvolio.model;

public class NoteItem {
	public int NoteId;
	public int MemberId;
	public String Name;
	public String Content;
	public int ReplyId;
	public int ReplyTo;
	public String ReplyToName;
}
