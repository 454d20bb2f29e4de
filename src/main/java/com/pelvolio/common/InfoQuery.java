/*
 * An info list query sent as a model, with paging fields written first.
 */
package com.pelvolio.common;

import com.pelvolio.model.ListQuery;

public class InfoQuery extends ListQuery {
	public int InfoType;
	public int MemberId;
	public String CompCode;
	public String OrderKey;
}
