/*
 * A notification list query sent as a model, after its ListQuery paging fields.
 */
package com.pelvolio.app;

import com.pelvolio.model.ListQuery;

public class NotifyQuery extends ListQuery {
	public int MemberId;
	public String OrderKey;
}
