/*
 * Details screen for one group, loaded by GetGroupInfo for the "groupId" extra. State is split
 * between two objects. group is the fetched row shown in the views. groupInfo is what save sends
 * through SaveGroupInfo: the ID from onCreate, CompCode and pictures from the fetch, new pictures
 * from UploadFile, and name, sign and flags from the form. exitGroup asks for confirmation, and
 * onDialogResult then either leaves the group or, for its creator, deletes it.
 */
package com.pelvolio.device;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvolio.app.AppConfig;
import com.pelvolio.model.AppGlobals;
import com.pelvolio.model.GroupInfo;
import com.pelvolio.common.TaskResult;
import com.pelvolio.device.op.DeleteGroup;
import com.pelvolio.device.op.GetGroupInfo;
import com.pelvolio.device.op.RemoveFromGroup;
import com.pelvolio.device.op.SaveGroupInfo;
import com.pelvolio.device.op.UploadFile;
import com.pelvolio.util.MyAsyncTask;
import com.pelvolio.util.MyRow;
import com.pelvolio.util.UI;

public class GroupInfoActivity extends BaseActivity {
    /**
     * Null until GetGroupInfo succeeds; fillViews, exitGroup, showMember and showQRCode read it.
     */
    private MyRow group;
    private GroupInfo groupInfo = new GroupInfo();
    private int groupId;

    private void fillViews() {
        if (this.group != null) {
            loadImage(R.id.imgIcon, AppConfig.imageBaseUrl + this.group.getString("SmallPicture"), 2130837564);
            setViewText(R.id.txtName, this.group.getString("Name"));
            setViewText(R.id.txtSign, this.group.getString("Sign"));
            setViewText(R.id.txtCreateByName, this.group.getString("CreateByName"));
            setViewText(R.id.txtCreateDate, this.group.getString("CreateDate"));
            setViewText(R.id.txtMemberCount, this.group.getString("MemberCount"));
            setChecked(R.id.lyTop, this.group.getBoolean("IsTop"));
            setChecked(R.id.lyDefault, this.group.getBoolean("IsDefault"));
            // Copied so that save sends the group's CompCode, which the form does not show.
            this.groupInfo.CompCode = this.group.getString("CompCode");
            // Only the group's creator gets the other label on the owner button.
            if (this.group.getInt("CreateBy") == AppGlobals.session.currentUser.ID) {
                setViewTextRes(R.id.btnChangeOwner, 2131362058);
            }
        }
    }

    @Override
    public void onDialogResult(int requestCode, Object tag) {
        if (requestCode == 1) {
            // Request 1 removes the current user from the group, passing the current user's ID in
            // both member positions.
            new MyAsyncTask(this, RemoveFromGroup.class).run(this.groupId, AppGlobals.session.currentUser.ID, AppGlobals.session.currentUser.ID);
        } else if (requestCode == 2) {
            // Request 2 deletes the whole group.
            new MyAsyncTask(this, DeleteGroup.class).run(this.groupId, AppGlobals.session.currentUser.ID);
        }
    }

    @Override
    public void onTaskResult(Class cls, TaskResult taskResult) {
        super.onTaskResult(cls, taskResult);
        if (cls == GetGroupInfo.class) {
            if (taskResult.code == 0) {
                this.group = (MyRow) taskResult.data;
                // Pictures are copied from the fetch so that save and viewLargeImage use them
                // until an upload replaces them.
                this.groupInfo.SmallPicture = this.group.getString("SmallPicture");
                this.groupInfo.LargePicture = this.group.getString("LargePicture");
                fillViews();
            }
        } else if (cls == SaveGroupInfo.class) {
            if (taskResult.code == 0) {
                UI.showToast(this, 2131361887);
            }
        } else if (cls == RemoveFromGroup.class) {
            if (taskResult.code == 0) {
                UI.showToast(this, 2131361887);
                openActivity(GroupListActivity.class, 2131362137);
            }
        } else if (cls == DeleteGroup.class) {
            if (taskResult.code == 0) {
                UI.showToast(this, 2131361887);
                openActivity(GroupListActivity.class, 2131362137);
            }
        } else if (cls == UploadFile.class && taskResult.code == 0) {
            // Upload result is "<large picture>;<small picture>"
            String pictures = (String) taskResult.data;
            // For "a.png;b.png", split gives LargePicture "a.png" and SmallPicture "b.png"; the
            // text needs at least one ";", or split[1] throws. The values are stored only in
            // groupInfo, so save sends them and viewLargeImage uses them at once.
            String[] split = pictures.split(";");
            this.groupInfo.LargePicture = split[0];
            this.groupInfo.SmallPicture = split[1];
            System.out.println(pictures);
        }
    }

    @Override
    public void reload() {
        new MyAsyncTask(this, GetGroupInfo.class).run(this.groupId, AppGlobals.session.currentUser.ID);
    }

    public void editOneText(View view) {
        ViewGroup viewGroup = (ViewGroup) view;
        // Child 0 of the tapped row is its label and child 1 is the text view being edited; the
        // label text is passed along with that view.
        editOneText(((TextView) viewGroup.getChildAt(0)).getText(), (TextView) viewGroup.getChildAt(1), 1, 0);
    }

    public void exitGroup(View view) {
        if (this.group == null) // not loaded (yet)
            return;
        // The default is leaving, with request code 1; the group's creator instead gets the delete
        // prompt with request code 2, which onDialogResult maps to DeleteGroup.
        int requestCode = 1;
        int message = 2131362083;
        if (this.group.getInt("CreateBy") == AppGlobals.session.currentUser.ID) {
            message = 2131362084;
            requestCode = 2;
        }
        UI.showOKCancel(this, requestCode, message, 2131361805, this.groupId);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result with request code 10007 refetches the group, so the views show its current
        // data.
        if (requestCode == 10007) {
            reload();
        }
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2130903070);
        // A missing "groupId" gives 0.
        this.groupId = getIntent().getExtras().getInt("groupId");
        this.groupInfo.ID = this.groupId;
        reload();
    }

    public void save(View view) {
        // Form values are read at save time; the ID, CompCode and pictures come from earlier
        // steps.
        this.groupInfo.Name = getViewText(R.id.txtName);
        this.groupInfo.Sign = getViewText(R.id.txtSign);
        this.groupInfo.IsTop = isChecked(R.id.lyTop);
        this.groupInfo.IsDefault = isChecked(R.id.lyDefault);
        new MyAsyncTask(this, SaveGroupInfo.class).run(AppGlobals.session.currentUser.ID, this.groupInfo);
    }

    public void showMember(View view) {
        Intent intent = new Intent(this, GroupMemberActivity.class);
        // The whole fetched row goes to GroupMemberActivity, with the group name as the title.
        intent.putExtra("group", this.group);
        intent.putExtra("title", this.group.getString("Name"));
        startActivityForResult(intent, 1);
    }

    public void showQRCode(View view) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("group", this.group);
        openActivity(QRCodeActivity.class, this.group.getString("Name"), bundle);
    }

    public void uploadPicture(View view) {
        selectPicture(view, (ImageView) findViewById(R.id.imgIcon));
    }

    public void viewLargeImage(View view) {
        Intent intent = new Intent(this, LargeImageActivity.class);
        // Built from groupInfo rather than group, so a picture that was uploaded but not yet saved
        // is the one shown.
        intent.putExtra("largeImage", AppConfig.imageBaseUrl + this.groupInfo.LargePicture);
        intent.putExtra("smallImage", AppConfig.imageBaseUrl + this.groupInfo.SmallPicture);
        startActivity(intent);
    }
}
