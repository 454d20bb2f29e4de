/*
 * Shows one info item. onCreate starts a fetch for the intent's "id" extra, and onTaskResult fills
 * in the creation date and content once the fetch returns code 0.
 */
package com.pelvolio.device;

import android.content.Intent;
import android.os.Bundle;

import com.pelvolio.common.TaskResult;
import com.pelvolio.device.op.GetInfoDetailById;
import com.pelvolio.util.MyAsyncTask;
import com.pelvolio.util.MyRow;

public class InfoDetailActivity extends BaseActivity {

	private void showInfo(MyRow row) {
		setViewText(R.id.txtCreateDate, row.getString("CreateDate"));
		setViewText(R.id.txtContent, row.getString("Content"));
	}

	@Override
	public void onTaskResult(Class taskClass, TaskResult result) {
		super.onTaskResult(taskClass, result);

		if (taskClass == GetInfoDetailById.class) {
			if (result.code == 0) {
				MyRow row = (MyRow) result.data;
				showInfo(row);
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.info_detail);

		Intent intent = getIntent();
		int infoId = intent.getIntExtra("id", 0);
		// An id of 0 or less, including a missing extra, starts no fetch and leaves the fields as
		// laid out.
		if (infoId > 0) {
			new MyAsyncTask(this, GetInfoDetailById.class).run(infoId);
		}
	}

}
