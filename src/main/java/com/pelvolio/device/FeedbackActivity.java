/*
 * Sends a feedback text for the current user through SaveFeedback. On success an info dialog is
 * shown under request code finishRequest, and closing it reaches onDialogResult, which finishes
 * the screen. On failure the dialog has no request code, so the screen stays open for another try.
 */
package com.pelvolio.device;

import android.os.Bundle;
import android.view.View;

import com.pelvolio.model.AppGlobals;
import com.pelvolio.model.FeedbackInfo;
import com.pelvolio.common.TaskResult;
import com.pelvolio.device.op.SaveFeedback;
import com.pelvolio.util.MyAsyncTask;
import com.pelvolio.util.UI;

public class FeedbackActivity extends BaseActivity {
    /**
     * Dialog request code shared by the success dialog and onDialogResult.
     */
    private static int finishRequest = 1;

    @Override
    public void onDialogResult(int requestCode, Object tag) {
        super.onDialogResult(requestCode, tag);
        if (requestCode == finishRequest) {
            finish();
        }
    }

    @Override
    public void onTaskResult(Class cls, TaskResult taskResult) {
        super.onTaskResult(cls, taskResult);
        if (cls == SaveFeedback.class) {
            if (taskResult.code == 0) {
                UI.showInfo(this, 2131362003, finishRequest);
            } else {
                UI.showInfo(this, 2131361844);
            }
        }
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2130903066);
    }

    public void submit(View view) {
        String content = getViewText(R.id.txtContent);
        // Empty content sends nothing and shows no message.
        if (!content.equals("")) {
            FeedbackInfo feedbackInfo = new FeedbackInfo();
            feedbackInfo.Content = content;
            feedbackInfo.MemberId = AppGlobals.session.currentUser.ID;
            new MyAsyncTask(this, SaveFeedback.class).run(feedbackInfo);
        }
    }
}
