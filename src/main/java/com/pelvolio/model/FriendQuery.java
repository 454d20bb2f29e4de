/*
 * A friend list query sent as a model, with paging fields written first.
 */
package com.pelvolio.model;

public class FriendQuery extends ListQuery {
	public int HostId;
	public int FriendId;
	public int GroupId;
	public int Status;
	public String OrderKey;
}
