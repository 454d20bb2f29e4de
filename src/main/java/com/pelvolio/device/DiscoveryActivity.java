/*
 * Discovery tab screen that opens the info and post lists and turns a scanned code into a friend
 * request or a group join. scan starts the capture screen with request code 10007.
 * onActivityResult parses the returned text and starts AddFriend or AddMember2Group through
 * MyAsyncTask, and onTaskResult reports their outcome. The four list entries share infoList, which
 * tells them apart by the tapped view's id.
 */
package com.pelvolio.device;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pelvolio.model.AppGlobals;
import com.pelvolio.common.TaskResult;
import com.pelvolio.device.op.AddFriend;
import com.pelvolio.device.op.AddMember2Group;
import com.pelvolio.util.MyAsyncTask;
import com.pelvolio.util.UI;
import com.easier.code.util.CaptureActivity;

public class DiscoveryActivity extends MainTabActivity {
	@Override
	public void onTaskResult(Class taskClass, TaskResult result) {
		super.onTaskResult(taskClass, result);
		// AddFriend result codes 0 and 1 each show their own toast and close this screen; any
		// other code leaves it open with no message.
		if (taskClass == AddFriend.class) {
			if (result.code == 0) {
				UI.showToast(this, 2131361982);
				finish();
			} else if (result.code == 1) {
				UI.showToast(this, 2131361983);
				finish();
			}
		} else if (taskClass == AddMember2Group.class) {
			if (result.code == 0) {
				UI.showToast(this, 2131361887);
			}
		}
	}

	public void infoList(View view) {
		// Both stay 0 when the tapped view is none of the four layouts, so InfoListActivity then
		// gets infoType 0 and title id 0.
		int infoType = 0;
		int titleId = 0;
		int id = view.getId();
		// Each entry maps to an infoType from 1 to 4 and hides its own marker image; tapping
		// lyHot, for example, sends infoType 2.
		if (id == R.id.lySuggestion) {
			infoType = 1;
			titleId = 2131362125;
			hideView(R.id.imgSuggestion);
		} else if (id == R.id.lyHot) {
			infoType = 2;
			titleId = 2131362126;
			hideView(R.id.imgHot);
		} else if (id == R.id.lyNew) {
			infoType = 3;
			titleId = 2131362127;
			hideView(R.id.imgNew);
		} else if (id == R.id.lyHistory) {
			infoType = 4;
			titleId = 2131362128;
			hideView(R.id.imgHistory);
		}
		Bundle bundle = new Bundle();
		bundle.putInt("infoType", infoType);
		openActivity(InfoListActivity.class, titleId, bundle);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 10007) {
			if (resultCode == RESULT_OK) {
				// Scanned payload is either "MID=<memberId>" or "GID=<groupId>"
				String scanResult = data.getStringExtra("RESULT");
				// A payload with neither prefix starts no task. For "MID=42", split gives ["MID",
				// "42"] and memberId 42; the text after "=" must parse as an int, or
				// Integer.valueOf throws.
				if (scanResult.startsWith("MID")) {
					String[] tmp = scanResult.split("=");
					int memberId = Integer.valueOf(tmp[1]);
					String msg = getString(2131361993) + AppGlobals.session.currentUser.Name;
					// The request goes from the current user to the scanned member, with a message
					// made of a fixed string followed by the user's name.
					new MyAsyncTask(this, AddFriend.class).run(AppGlobals.session.currentUser.ID, memberId, msg);
				} else if (scanResult.startsWith("GID")) {
					String[] tmp = scanResult.split("=");
					int groupId = Integer.valueOf(tmp[1]);
					new MyAsyncTask(this, AddMember2Group.class).run(groupId, AppGlobals.session.currentUser.ID, new Integer[]{AppGlobals.session.currentUser.ID});
				}
			} else if (resultCode == RESULT_CANCELED) {
				// A cancelled scan and any other non-OK result show different toasts.
				UI.showToast(this, 2131361876);
			} else {
				UI.showToast(this, 2131361877);
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903057);
	}

	public void postList(View view) {
		hideView(R.id.imgPost);
		openActivity(PostListActivity.class, 2131362124);
	}

	public void postSuggestion(View view) {
		openActivity(SuggestionActivity.class, 2131362129);
	}

	public void scan(View view) {
		Intent intent = new Intent(this, CaptureActivity.class);
		startActivityForResult(intent, 10007);
	}

}
