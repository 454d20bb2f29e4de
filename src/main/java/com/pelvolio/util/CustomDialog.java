/*
 * Builds and shows an alert dialog around one inflated layout. show inflates the layout and lets
 * the initializer fill it and adjust the builder, then, on OK, passes the same view to the OK
 * processor to read. Either hook may be null. The initializer is read when show runs, the OK
 * processor only when OK is clicked.
 */
package com.pelvolio.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

/**
 * A dialog around one layout: the initializer fills its views, the OK processor reads them.
 */
public class CustomDialog {
	private final Activity activity;
	private final int layoutRes;
	private Initializer initializer;
	private OKProcessor okProcessor;

	public CustomDialog(Activity activity, int layoutRes) {
		this.activity = activity;
		this.layoutRes = layoutRes;
	}

	public void setInitializer(Initializer initializer) {
		this.initializer = initializer;
	}

	public void setOKProcessor(OKProcessor okProcessor) {
		this.okProcessor = okProcessor;
	}

	/**
	 * withCancel adds a cancel button beside OK.
	 */
	public void show(String title, boolean withCancel) {
		final View view = activity.getLayoutInflater().inflate(layoutRes, null);
		final AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(title).setView(view);
		// This runs before the buttons are set, so a positive button set by the initializer is
		// replaced by the OK button.
		if (initializer != null)
			initializer.init(builder, view);
		builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				if (okProcessor != null)
					okProcessor.process(builder, view);
			}
		});
		if (withCancel)
			builder.setNegativeButton(android.R.string.cancel, null);
		builder.show();
	}

	public interface Initializer {
		void init(AlertDialog.Builder builder, View dialogView);
	}

	public interface OKProcessor {
		void process(AlertDialog.Builder builder, View dialogView);
	}
}
