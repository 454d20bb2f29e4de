/*
 * Offers a two-entry popup menu that switches the app's server type and saves it under the
 * "serverType" preference, which StartupThread applies on the next launch.
 */
package com.pelvolio.device;

import android.os.Bundle;
import android.view.View;

import com.pelvolio.common.R;
import com.pelvolio.util.UI;

// 工程模式  
public class EngineerModeActivity extends BaseActivity {
	String[] menuTitles;
	int menuIcons[];

	@Override
	public void onDialogResult(int requestCode, Object tag) {
		super.onDialogResult(requestCode, tag);
		// Request code 1 matches the confirmation shown for menu entry 0, so server type 1 is
		// applied only after that dialog reports back.
		if (requestCode == 1) {
			hideView(R.id.debug);
			appManager.setServerType(1);
			putPref("serverType", 1);
		}
	}

	@Override
	public void onItemAction(View view, int index) {
		if (index == 0) {
			UI.showOKCancel(this, 1, R.string.confirm_engineer_mode,
					R.string.confirm);
		} else if (index == 1) {
			// Entry 1 applies server type 2 at once, with no confirmation.
			showView(R.id.debug);
			appManager.setServerType(2);
			putPref("serverType", 2);
		}
	}

	protected void showMenu(View anchor) {
		showMenuDialog(anchor, menuTitles, menuIcons);
	}

	@Override
	public void onCreate(Bundle state) {
		super.onCreate(state);
		menuTitles = new String[2];
		menuTitles[0] = getString(R.string.engineer_mode);
		menuTitles[1] = getString(R.string.normal_mode);
		menuIcons = new int[2];
		menuIcons[0] = android.R.drawable.ic_dialog_info;
		menuIcons[1] = android.R.drawable.ic_dialog_info;

	}
}
