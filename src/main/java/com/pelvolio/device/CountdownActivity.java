/*
 * Runs a 60-second lockout on a verification-code button, ticking once per second through a
 * CountdownTask that reposts itself on the shared Handler.
 */
package com.pelvolio.device;

import android.os.Handler;
import android.widget.TextView;

import com.pelvolio.common.R;

public class CountdownActivity extends BaseActivity {
	Handler handler = new Handler();
	Runnable ticker = new CountdownTask(this);
	private int secondsLeft;
	protected TextView codeButton;

	/**
	 * Starting from 60, the button shows 59 down to 0, and the following tick resets it, about 61
	 * seconds after the start.
	 */
	final void tick() {
		if (secondsLeft > 0) {
			secondsLeft--;
			codeButton.setText(String.format(
					getString(R.string.wait), secondsLeft));
		} else
			resetButton();
	}

	protected void resetButton() {
		handler.removeCallbacks(ticker);
		secondsLeft = 0;
		codeButton.setClickable(true);
		codeButton.setText(R.string.get_verify_code);
	}

	protected void startCountdown() {
		resetButton();
		secondsLeft = 60;
		codeButton.setClickable(false);
		handler.postDelayed(ticker, 1000);
	}
}
