/*
 * Handles the OK press of the add-friend dialog shown from a member's info screen: it reads the
 * typed host message and starts an AddFriend task for the signed-in user and the member on that
 * screen.
 */
package com.pelvolio.device;

import android.app.AlertDialog;
import android.view.View;

import com.pelvolio.model.AppGlobals;
import com.pelvolio.device.op.AddFriend;
import com.pelvolio.util.CustomDialog;
import com.pelvolio.util.MyAsyncTask;
import com.pelvolio.util.UI;

class AddFriendDialogProcessor implements CustomDialog.OKProcessor{
	final MemberInfoActivity memberInfoActivity;
	AddFriendDialogProcessor(MemberInfoActivity memberInfoActivity){
		this.memberInfoActivity = memberInfoActivity;
	}
	@Override
	public void process(AlertDialog.Builder builder, View dialogView) {
		String hostMsg = UI.getEText(dialogView, R.id.txtHostMsg_Text);
		MyAsyncTask task = new MyAsyncTask(memberInfoActivity, AddFriend.class);
		// Arguments go in this order: the requesting user's ID, the target member's ID, then the
		// message.
		task.run(AppGlobals.session.currentUser.ID, memberInfoActivity.member.ID, hostMsg);
	}
}
