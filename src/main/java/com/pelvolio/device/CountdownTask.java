package com.pelvolio.device;

/**
 * Repeats every second on the activity's handler until resetButton removes it.
 */
class CountdownTask implements Runnable {
	final CountdownActivity activity;

	CountdownTask(CountdownActivity parent) {
		this.activity = parent;
	}

	@Override
	public void run() {
		// posted before the tick, so that a tick that resets the button also takes it back
		activity.handler.postDelayed(activity.ticker, 1000);
		activity.tick();
	}
}
