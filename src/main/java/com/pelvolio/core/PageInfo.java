/*
 * A paged list query sent as a model, with paging fields written first.
 */
package com.pelvolio.core;

import com.pelvolio.model.ListQuery;

public class PageInfo extends ListQuery {
	public int GroupId;
	public String TxDate;
	public int ID;
	public int MemberId;
	public String OrderKey;
}
