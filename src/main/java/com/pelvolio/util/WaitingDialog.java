package com.pelvolio.util;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

import com.pelvolio.common.R;

/**
 * A spinner shown while work is under way.
 */
public class WaitingDialog extends Dialog {
	public WaitingDialog(Context context) {
		super(context, R.style.WaitingDialog);
		setContentView(new ProgressBar(context));
		// Not cancelable by the user, so only dismiss closes it; MyAsyncTask does that when the
		// task ends.
		setCancelable(false);
	}
}
