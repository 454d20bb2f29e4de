/*
 * Runs an operation class chosen by the caller on a background thread. The operation is built by
 * reflection with the task's Context, executed with the arguments given to run, and its TaskResult
 * is delivered on the main thread. A waiting spinner covers the work when the caller asks for one
 * and the context is an Activity.
 */
package com.pelvolio.util;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import com.pelvolio.common.TaskResult;
import com.pelvolio.device.BaseActivity;
import com.pelvolio.device.op.OPBase;

/**
 * Runs one operation in the background and hands its result to the activity's onTaskResult. Any
 * failure of the operation comes back as code 10099.
 */
public class MyAsyncTask extends AsyncTask<Object, Void, TaskResult> {
	private final Context context;
	private final Class<? extends OPBase> op;
	private WaitingDialog waitingDialog;

	public MyAsyncTask(Context context, Class<? extends OPBase> op) {
		this(context, op, true);
	}

	public MyAsyncTask(Context context, Class<? extends OPBase> op, boolean showWaiting) {
		this.context = context;
		this.op = op;
		if (showWaiting && context instanceof Activity)
			waitingDialog = new WaitingDialog(context);
	}

	public void run(Object... params) {
		execute(params);
	}

	@Override
	protected void onPreExecute() {
		if (waitingDialog != null)
			waitingDialog.show();
	}

	@Override
	protected TaskResult doInBackground(Object... params) {
		try {
			// The operation class needs a public constructor taking a Context. Without one, the
			// call fails just as an exception thrown by the operation does, and ends in the catch
			// below.
			return op.getConstructor(Context.class).newInstance(context).execute(params);
		} catch (Throwable e) {
			e.printStackTrace();
			return new TaskResult(10099);
		}
	}

	@Override
	protected void onPostExecute(TaskResult result) {
		if (waitingDialog != null && waitingDialog.isShowing())
			waitingDialog.dismiss();
		// Only a BaseActivity context receives the result, together with the operation class that
		// produced it.
		if (context instanceof BaseActivity)
			((BaseActivity) context).onTaskResult(op, result);
	}
}
