package com.pelvolio.device;

class CountdownTask implements Runnable {
	final CountdownActivity activity;

	CountdownTask(CountdownActivity parent) {
		this.activity = parent;
	}

	@Override
	public void run() {
		activity.tick();
		activity.handler.postDelayed(activity.ticker, 1000);
	}
}
