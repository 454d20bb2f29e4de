/*
 * Timer job that asks the banner activity's handler, through a message with what 1, to advance the
 * ad pager while no touch is active.
 */
package com.pelvolio.device;

import android.os.Message;

import java.util.TimerTask;

class AutoPageTask extends TimerTask {
	final AdBannerActivity owner;
	AutoPageTask(AdBannerActivity activity) {
		owner = activity;
	}

	@Override
	public void run() {
		if (!owner.touchActive && owner.adViews.size() > 1) {
			int nextpage = -1;
			int index = owner.pager.getCurrentItem();
			// Wraps around, so with 3 views index 2 yields page 0.
			if (index == owner.adViews.size() - 1) {
				nextpage = 0;
			} else {
				nextpage = index + 1;
			}

			Message msg = new Message();
			msg.what = 1;
			msg.obj = nextpage;

			owner.handler.sendMessage(msg);
		}
	}
}
