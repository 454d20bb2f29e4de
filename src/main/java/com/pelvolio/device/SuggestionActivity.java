/*
 * Sends the non-empty text from the content field as a suggestion, together with the client code
 * and user ID, then reports the result.
 */
package com.pelvolio.device;

import android.os.Bundle;
import android.view.View;

import com.pelvolio.model.AppGlobals;
import com.pelvolio.common.TaskResult;
import com.pelvolio.device.op.SaveSuggestion;
import com.pelvolio.util.MyAsyncTask;
import com.pelvolio.util.UI;

public class SuggestionActivity extends BaseActivity {
	private static int finishRequest = 1;
	
	@Override
	public void onDialogResult(int requestCode, Object tag) {
		super.onDialogResult(requestCode, tag);
		if (requestCode == finishRequest) {
			finish();
		}
	}
	
	@Override
	public void onTaskResult(Class taskClass, TaskResult result) {
		super.onTaskResult(taskClass, result);
		if (taskClass == SaveSuggestion.class) {
			if (result.code == 0){
				// Success passes finishRequest as the request code, which onDialogResult answers
				// by finishing the screen; failure leaves the screen open for another try.
				UI.showInfo(this,R.string.submit_suggestion_success,finishRequest);
				
			}else{
				UI.showInfo(this,R.string.submit_suggestion_fail);
			}
		}
	}

	@Override
	public void onCreate(Bundle state) {
		super.onCreate(state);
		setContentView(R.layout.suggestion);
	}
	
	public void submit(View view) {
		String text = getViewText(R.id.content);
		// Empty text sends nothing and shows no message.
		if (!text.equals(""))
			new MyAsyncTask(this, SaveSuggestion.class).run(AppGlobals.session.clientInfo.Code, AppGlobals.session.currentUser.ID,text);
	}
}
