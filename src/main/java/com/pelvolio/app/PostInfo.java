/*
 * A post's content sent as a model; ID and MemberId are always written.
 */
package com.pelvolio.app;

public class PostInfo {
	public int ID;
	public int MemberId;
	public String Content;
}
