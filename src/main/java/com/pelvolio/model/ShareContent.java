package com.pelvolio.model;

import com.pelvolio.util.MyRow;

/**
 * What the share dialog sends: contentType is "Text" or "Image"; extras holds the app keys of the
 * share targets.
 */
public class ShareContent {
	public String title;
	public String content;
	public String linkUrl;
	public String imageUrl;
	public String contentType = "Text";
	public MyRow extras = new MyRow();
	/**
	 * Boxed, so it may be set to null; it starts as FALSE.
	 */
	public Boolean silent = Boolean.FALSE;

	public String getKey(String key) {
		return extras.getString(key);
	}
}
