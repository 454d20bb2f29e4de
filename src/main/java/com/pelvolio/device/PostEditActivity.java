/*
 * Creates or views one post. An id extra of 0 starts a new post with today's date and the current
 * user as author, and shows the save button; any other id loads the post with GetPostById. Only
 * the post's author gets the save button, and others see fields that cannot take focus. Saving
 * sends the content with SavePost and, on success, returns RESULT_OK and closes.
 */
package com.pelvolio.device;

import android.os.Bundle;
import android.view.View;

import com.pelvolio.app.PostInfo;
import com.pelvolio.common.TaskResult;
import com.pelvolio.app.AppConfig;
import com.pelvolio.model.AppGlobals;
import com.pelvolio.device.op.GetPostById;
import com.pelvolio.device.op.SavePost;
import com.pelvolio.util.MyAsyncTask;
import com.pelvolio.util.MyRow;
import com.pelvolio.util.UI;

import java.util.Date;

public class PostEditActivity extends BaseActivity {

    /**
     * ID comes from the starting Intent; MemberId and Content are filled before each save.
     */
    private PostInfo post = new PostInfo();

    private void showPost(MyRow row) {
        setViewText(R.id.createDate, row.getString("CreateDate"));
        setViewText(R.id.authorName, row.getString("MemberName"));
        setViewText(R.id.postContent, row.getString("Content"));

        // Compared by member ID: a post by someone else stays read-only and has no save button.
        if (row.getInt("MemberId") == AppGlobals.session.currentUser.ID)
            showView(R.id.btnSave);
        else {
            findViewById(R.id.postTitle).setFocusable(false);
            findViewById(R.id.postContent).setFocusable(false);
        }
    }

    @Override
    public void onTaskResult(Class opClass, TaskResult result) {
        super.onTaskResult(opClass, result);
        if (opClass == GetPostById.class) {
            if (result.code == 0)
                showPost((MyRow) result.data);
        } else if (opClass == SavePost.class) {
            if (result.code == 0) {
                UI.showToast(this, R.string.msg_save_succ);
                this.setResult(RESULT_OK);
                this.finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_edit);

        Bundle extras = this.getIntent().getExtras();

        post.ID = extras.getInt("id");
        if (post.ID == 0) {
            setViewText(R.id.createDate, AppConfig.dateFormat.format(new Date()));
            setViewText(R.id.authorName, AppGlobals.session.currentUser.Name);
            post.MemberId = AppGlobals.session.currentUser.ID;
            showView(R.id.btnSave);
        } else
            new MyAsyncTask(this, GetPostById.class).run(post.ID);
    }

    public void save(View v) {
        // The author is set to the current user on every save.
        post.MemberId = AppGlobals.session.currentUser.ID;
        post.Content = getViewText(R.id.postContent);
        new MyAsyncTask(this, SavePost.class).run(post);
    }

}
