/*
 * Shows one meeting. onCreate starts a fetch for the intent's "id" extra, and on result code 0 the
 * date, attendance, subject and content fields are filled from the returned row.
 */
package com.pelvolio.device;

import android.content.Intent;
import android.os.Bundle;

import com.pelvolio.common.TaskResult;
import com.pelvolio.device.op.GetMeetingDetailById;
import com.pelvolio.util.MyAsyncTask;
import com.pelvolio.util.MyRow;

public class MeetingDetailActivity extends BaseActivity {

	private void showDetail(MyRow row) {
		setViewText(R.id.txtTxDate, row.getString("TxDate"));
		setViewText(R.id.txtAttendance, row.getString("Attendance"));
		setViewText(R.id.txtSubject, row.getString("Subject"));
		setViewText(R.id.txtContent, row.getString("Content"));
	}

	@Override
	public void onTaskResult(Class taskClass, TaskResult result) {
		super.onTaskResult(taskClass, result);

		if (taskClass == GetMeetingDetailById.class) {
			if (result.code == 0) {
				MyRow row = (MyRow) result.data;
				showDetail(row);
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.meeting_detail);

		Intent intent = getIntent();
		int id = intent.getIntExtra("id", 0);
		// A missing id reads as 0, so no fetch runs and the fields stay as laid out.
		if (id > 0) {
			new MyAsyncTask(this, GetMeetingDetailById.class).run(id);
		}
	}

}
