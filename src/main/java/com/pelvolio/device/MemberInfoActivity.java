/*
 * Shows one member's profile. The signed-in user can edit their own profile, or add or remove
 * another member as a friend. onCreate reads memberId from the intent, sets isSelf by comparing it
 * with the session user, and starts GetMemberById and IsFriend. onTaskResult switches on the task
 * class. A loaded member replaces the member field and fills the views, and IsFriend decides which
 * of the add and remove buttons appear. Save, upload and friend-change results update fields or
 * show toasts, and a friend change closes the screen. The editing handlers act only when isSelf is
 * true.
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
import com.pelvolio.core.Member;
import com.pelvolio.common.TaskResult;
import com.pelvolio.device.op.AddFriend;
import com.pelvolio.device.op.GetMemberById;
import com.pelvolio.device.op.IsFriend;
import com.pelvolio.device.op.RemoveFriend;
import com.pelvolio.device.op.SaveMember;
import com.pelvolio.device.op.UploadFile;
import com.pelvolio.util.CustomDialog;
import com.pelvolio.util.MyAsyncTask;
import com.pelvolio.util.MyRow;
import com.pelvolio.util.U;
import com.pelvolio.util.UI;

public class MemberInfoActivity extends BaseActivity {

    /**
     * Holds only the ID set in onCreate until GetMemberById succeeds. At that point the whole
     * object is replaced, so values put on the earlier object do not carry over.
     */
    Member member;
    private String[] sexOptions;
    private boolean isFriend;
    // Sex codes, indexed in the same order as sexOptions
    private String sexCodes = "MF";
    private boolean isSelf;

    public MemberInfoActivity() {
        member = new Member();
    }

    private void showMemberInfo() {
        setViewText(R.id.tv_id, "" + member.ID);
        setViewText(R.id.et_name, member.Name);
        setViewText(R.id.et_sign, member.Sign);
        setViewText(R.id.tv_mobileno, member.MobileNo);
        setViewText(R.id.tv_joindate, member.CreateDate);
        setViewText(R.id.tv_compname, member.CompName);
        loadImage(R.id.map_del, AppConfig.imageBaseUrl + member.SmallPicture,
                R.drawable.default_head);
        // Sex is shown only when it is non-empty. The code letter's position in sexCodes picks the
        // label: "F" gives index 1, which is sexOptions[1], the female string.
        if (member.Sex != null && !"".equals(member.Sex))
            setViewText(R.id.tv_sex,
                    sexOptions[sexCodes.indexOf(member.Sex)]);
    }

    @Override
    public void onDialogResult(int action, Object data) {
        super.onDialogResult(action, data);
        // 3: confirmation of removing the friend
        if (action == 3) {
            new MyAsyncTask(this, RemoveFriend.class).run(
                    AppGlobals.session.currentUser.ID, member.ID, true);
        }
    }

    @Override
    public void onTaskResult(Class taskClass, TaskResult result) {
        super.onTaskResult(taskClass, result);
        if (taskClass == GetMemberById.class) {
            if (result.code == 0) {
                member = (Member) U.toObject((MyRow) result.data,
                        Member.class);
                showMemberInfo();
            }
        } else if (taskClass == UploadFile.class) {
            if (result.code == 0) {
                String resp = (String) result.data;
                // The upload response holds two paths separated by a semicolon, large picture
                // first. For example, "a.jpg;a_s.jpg" sets LargePicture to "a.jpg" and
                // SmallPicture to "a_s.jpg". Only the local member changes; the paths reach the
                // server when save sends the member.
                String[] arr = resp.split(";");
                member.LargePicture = arr[0];
                member.SmallPicture = arr[1];
            }
        } else if (taskClass == SaveMember.class) {
            if (result.code == 0) {
                UI.showToast(this, R.string.save_ok);
            }
        } else if (taskClass == AddFriend.class) {
            if (result.code == 0) {
                UI.showToast(this, R.string.repair_add_ok);
                this.finish();
            } else if (result.code == 1) {
                UI.showToast(this, R.string.repair_recommend_added);
                this.finish();
            }
        } else if (taskClass == IsFriend.class) {
            if (result.code == 0 && result.data != null) {
                // The data is parsed from its string form. "true" in any letter case gives true,
                // and anything else gives false.
                isFriend = Boolean.valueOf(result.data.toString());
                // The add button appears only for a non-friend who is not the user. The remove
                // button appears whenever the member is a friend.
                if (!isFriend && !isSelf)
                    showView(R.id.btn_add);
                if (isFriend)
                    showView(R.id.btn_remove);
            }
        } else if (taskClass == RemoveFriend.class) {
            if (result.code == 0) {
                UI.showToast(this, R.string.del_ok);
                this.finish();
            }
        }
    }

    public void addFriend(View view) {
        CustomDialog dialog = new CustomDialog(this,
                R.layout.dialog_edit_name);
        // The friend request goes through a name-entry dialog, whose initializer and OK processor
        // both receive this activity.
        dialog.setInitializer(new NameDialogInitializer(this));
        dialog.setOKProcessor(new AddFriendDialogProcessor(this));
        dialog.show(getString(R.string.repair_refer_friend), true);
    }

    @Override
    public void onItemAction(View view, int position) {
        super.onItemAction(view, position);
        if (view.getId() == R.id.btn_choice) {
            // The menu position maps to a code letter: position 0 gives "M" and position 1 gives
            // "F". The label at the same position is shown.
            member.Sex = sexCodes.substring(position, position + 1);
            setViewText(R.id.tv_sex, sexOptions[position]);
        }
    }

    public void callMobile(View view) {
        call(member.MobileNo);
    }

    public void changePassword(View view) {
        openActivity(ChangePasswordActivity.class,
                R.string.title_change_password);
    }

    public void companyList(View view) {
        openActivity(CompanyListActivity.class, R.string.company_list);
    }

    public void editName(View view) {
        if (isSelf) {
            // The clicked row's first child must be a TextView; its label text becomes the edit
            // dialog's title.
            View tvLabel = ((ViewGroup) view).getChildAt(0);
            editOneText(((TextView) tvLabel).getText(),
                    findViewById(R.id.et_name), 1, 0);
        }
    }

    public void editSign(View view) {
        if (isSelf) {
            View tvLabel = ((ViewGroup) view).getChildAt(0);
            editOneText(((TextView) tvLabel).getText(),
                    findViewById(R.id.et_sign), 1, 50);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_info);
        Bundle extras = getIntent().getExtras();
        member.ID = extras.getInt("memberId");
        // isSelf is fixed here. It gates every editing handler and the visibility of the edit
        // controls below.
        isSelf = member.ID == AppGlobals.session.currentUser.ID;
        // Both requests start before the views are adjusted; their results come back through
        // onTaskResult.
        new MyAsyncTask(this, GetMemberById.class).run(member.ID);
        new MyAsyncTask(this, IsFriend.class).run(
                AppGlobals.session.currentUser.ID, member.ID);
        if (isSelf) {
            showView(R.id.iv_del_face);
            showView(R.id.button_viewimage);
            showView(R.id.btn_save);
            showView(R.id.iv_del_qrcode);
        } else
            hideView(R.id.iv_delete);
        // Must be filled before showMemberInfo runs, because that method indexes this array.
        sexOptions = new String[] { getString(R.string.male),
                getString(R.string.female) };
    }

    public void removeFriend(View view) {
        // Action code 3 ties this prompt to the branch in onDialogResult that starts RemoveFriend.
        UI.showOKCancel(this, 3, R.string.repair_confirm_del_friend,
                R.string.cmd_ok, null);
    }

    public void save(View view) {
        member.Name = getViewText(R.id.et_name);
        member.Sign = getViewText(R.id.et_sign);
        // The whole member is sent, including picture paths from a finished upload and a sex
        // picked from the menu.
        new MyAsyncTask(this, SaveMember.class).run(member);
    }

    public void selectSex(View view) {
        if (isSelf)
            this.showMenuDialog(view, sexOptions, null);
    }

    public void showNoteList(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("memberId", member.ID);
        // True when viewing someone else's notes; false when viewing one's own.
        bundle.putBoolean("closeOnEmptyGroup",
                AppGlobals.session.currentUser.ID != member.ID);
        String title = member.Name;
        openActivity(MemberNoteListActivity.class, title, bundle);
    }

    public void showQRCode(View view) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("member", member);
        openActivity(QRCodeActivity.class, member.Name, bundle);
    }

    public void uploadPicture(View view) {
        selectPicture(view, (ImageView) findViewById(R.id.map_del));
    }

    public void viewLargeImage(View view) {
        Intent intent = new Intent(this, LargeImageActivity.class);
        // Both extras join the shared image base URL with the stored relative paths.
        intent.putExtra("largeImage", AppConfig.imageBaseUrl
            + member.LargePicture);
        intent.putExtra("smallImage", AppConfig.imageBaseUrl
            + member.SmallPicture);
        startActivity(intent);
    }

}
