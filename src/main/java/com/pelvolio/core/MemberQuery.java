/*
 * A member search sent as a model, after its ListQuery paging fields.
 */
package com.pelvolio.core;

import com.pelvolio.model.ListQuery;

public class MemberQuery extends ListQuery {
	public int HostId;
	public String Keyword;
	public String OrderKey;
}
