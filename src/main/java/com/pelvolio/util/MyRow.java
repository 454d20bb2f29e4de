package com.pelvolio.util;

import java.util.HashMap;

/**
 * One record: field name to value. Values read from the service are strings, values set in code
 * may be numbers or booleans, so the typed getters accept both.
 */
public class MyRow extends HashMap<String, Object> {
	private static final long serialVersionUID = 1L;

	public String getString(String key) {
		Object value = get(key);
		return value == null ? null : value.toString();
	}

	public int getInt(String key) {
		Object value = get(key);
		if (value instanceof Number)
			return ((Number) value).intValue();
		// A missing key gives 0. A string that isn't a whole number throws NumberFormatException.
		return value == null ? 0 : Integer.parseInt(value.toString());
	}

	public boolean getBoolean(String key) {
		Object value = get(key);
		if (value instanceof Boolean)
			return (Boolean) value;
		// Any text but "true", in any letter case, gives false, as does a missing key.
		return value != null && Boolean.parseBoolean(value.toString());
	}
}
