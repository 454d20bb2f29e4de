package com.pelvolio.common;

/**
 * What an operation hands back: a result code (0 is success), its data and an extra value.
 */
public class TaskResult {
	public int code;
	public Object data;
	public Object extra;

	/**
	 * code starts at 0, which onTaskResult reads as success.
	 */
	public TaskResult() {
	}

	public TaskResult(int code) {
		this.code = code;
	}
}
