/*
 * Create-or-edit form for one record of name, phone and description. onCreate reads an optional
 * "row" from the extras; when present, its fields fill the form and its ID is kept, so save
 * updates that record instead of making a new one. save sends the form through SaveEvokedInfo, and
 * a successful result closes the screen.
 */
package com.pelvolio.device;

import android.os.Bundle;
import android.view.View;

import com.pelvolio.model.AppGlobals;
import com.pelvolio.model.EvokedInfo;
import com.pelvolio.common.TaskResult;
import com.pelvolio.device.op.SaveEvokedInfo;
import com.pelvolio.util.MyAsyncTask;
import com.pelvolio.util.MyRow;
import com.pelvolio.util.U;
import com.pelvolio.util.UI;

public class EvokedEditActivity extends BaseActivity {
	private MyRow editRow;

	private void fillFields() {
		setViewText(2131296279, editRow.getString("Name"));
		setViewText(R.id.txtPhone, editRow.getString("Phone"));
		setViewText(R.id.txtDescription, editRow.getString("Description"));
	}

	@Override
	public void onTaskResult(Class taskClass, TaskResult result) {
		super.onTaskResult(taskClass, result);
		if (taskClass == SaveEvokedInfo.class) {
			if (result.code == 0) {
				UI.showToast(this, 2131361887);
				finish();
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903063);
		editRow = U.getRow(getIntent().getExtras(), "row");
		if (editRow != null) {
			fillFields();
		}
	}

	public void save(View view) {
		EvokedInfo evokedInfo = new EvokedInfo();
		if (editRow != null) {
			// Without a row, the ID keeps EvokedInfo's default value.
			evokedInfo.ID = editRow.getInt("ID");
		}
		evokedInfo.MemberId = AppGlobals.session.currentUser.ID;
		evokedInfo.Name = getViewText(2131296279);
		evokedInfo.Phone = getViewText(R.id.txtPhone);
		evokedInfo.Description = getViewText(R.id.txtDescription);
		// Name is checked before Phone, so only the first empty field is reported; Description may
		// be empty.
		if ("".equals(evokedInfo.Name)) {
			UI.showInvalid(this, 2131361984);
		} else if ("".equals(evokedInfo.Phone)) {
			UI.showInvalid(this, 2131362045);
		} else {
			new MyAsyncTask(this, SaveEvokedInfo.class).run(evokedInfo);
		}
	}

}
