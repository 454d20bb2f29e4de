/*
 * A note record sent as a model; its int fields are always written.
 */
package com.pelvolio.app;

public class NoteInfo {
	public int ID;
	public int GroupId;
	public int MemberId;
	public String TxDate;
	public String Result;
	public String Summary;
	public String Acknowledgement;
}
