/*
 * A post list query sent as a model, after its ListQuery paging fields.
 */
package com.pelvolio.model;

public class PostQuery extends ListQuery {
	public int MemberId;
	public String OrderKey;
}
