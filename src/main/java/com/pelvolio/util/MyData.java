package com.pelvolio.util;

import java.util.ArrayList;

/**
 * A list of records.
 */
public class MyData extends ArrayList<MyRow> {
	/**
	 * Kept fixed so serialized lists stay readable after the class changes.
	 */
	private static final long serialVersionUID = 1L;
}
