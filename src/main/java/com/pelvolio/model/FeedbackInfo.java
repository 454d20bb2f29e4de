/*
 * Feedback text sent as a model, together with the member's id.
 */
package com.pelvolio.model;

public class FeedbackInfo {
	public int MemberId;
	public String Content;
}
