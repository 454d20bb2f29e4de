/*
 * A note's details sent as a model; null strings are left out, ints never.
 */
package com.pelvolio.app;

public class NoteDetail {
	public int ID;
	public int NoteId;
	public int Type;
	public String NoteTime;
	public String NoteLevel;
	public String Description;
	public int Status;
	public int AlarmId;
	public int AlarmBefore;
}
