/*
 * Routes header clicks by view id. The menu id opens a popup when menu labels exist, the home id
 * calls processHomeButton, and header_back finishes the activity if canFinish allows it.
 */
package com.pelvolio.device;

import android.view.View;

import com.pelvolio.common.R;
import com.pelvolio.util.UI;

class HeaderClickListener implements View.OnClickListener {
	final BaseActivity activity;
	
	HeaderClickListener(BaseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		// These ids are looked up by name on every click.
		int menu = UI.getId(activity, "menu", "id");
		int home = UI.getId(activity, "ic_home", "id");
		if (id == menu) {
			if (activity.headerMenuLabels != null && activity.headerMenuLabels.length > 0)
				activity.showPopupMenu(v, 2, 2, activity.headerMenuLabels, activity.headerMenuIcons);
		} else if (id == home) {
			activity.processHomeButton();
		} else if (id == R.id.header_back) {
			if (activity.canFinish())
				activity.finish();
		}
	}
}
