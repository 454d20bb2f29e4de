package com.pelvolio.model;

/**
 * Paging of a list query: the page to fetch (from 1) and its size. loadMore asks for the next page.
 */
public class ListQuery {
	/**
	 * loadMore sets this from the rows shown: 40 rows at size 20 ask for page 3.
	 */
	public int PageIndex = 1;
	public int PageSize = 20;
}
