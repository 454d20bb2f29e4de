/*
 * Lists the current user's records fetched by GetEvokedList and opens EvokedEditActivity either
 * for a new record (imgAction) or for a tapped one, with its row passed as "row". onResume clears
 * the adapter and calls reload, so each return, such as after a save, refetches the whole list.
 */
package com.pelvolio.device;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.pelvolio.model.AppGlobals;
import com.pelvolio.common.TaskResult;
import com.pelvolio.device.op.GetEvokedList;
import com.pelvolio.util.MyAsyncTask;
import com.pelvolio.util.MyData;
import com.pelvolio.util.MyRow;

public class EvokedListActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
	private ContactAdapter adapter;

	@Override
	public void onTaskResult(Class taskClass, TaskResult result) {
		super.onTaskResult(taskClass, result);
		if (taskClass == GetEvokedList.class) {
			if (result.code == 0) {
				// Rows are appended, not replaced, which is why onResume clears before reloading;
				// without the clear, each return would duplicate every row.
				for (MyRow row : (MyData) result.data) {
					adapter.add(row);
				}
			}
		}
	}

	@Override
	public void reload() {
		new MyAsyncTask(this, GetEvokedList.class).run(AppGlobals.session.currentUser.ID);
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.imgAction) {
			openActivity(EvokedEditActivity.class, 2131362044);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903064);
		final ListView listView = (ListView) findViewById(R.id.listView);
		adapter = new ContactAdapter(this, new MyData());
		bindListViewToQuery(listView, adapter, null, GetEvokedList.class, 0);
		listView.setOnItemClickListener(this);
		showView(R.id.imgAction);
		findViewById(R.id.imgAction).setOnClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView adapterView, View view, int position, long id) {
		MyRow row = (MyRow) adapterView.getItemAtPosition(position);
		Bundle bundle = new Bundle();
		// EvokedEditActivity reads this key to fill its form and keep the record's ID.
		bundle.putSerializable("row", row);
		openActivity(EvokedEditActivity.class, 2131362044, bundle);
	}

	@Override
	public void onResume() {
		super.onResume();
		adapter.clear();
		reload();
	}

}
