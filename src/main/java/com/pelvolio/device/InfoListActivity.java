/*
 * Lists info items for the current user and client code, filtered by the type given in the intent
 * and ordered by id with the newest first. The InfoQuery is bound to the list and filled in before
 * the first reload, which starts the fetch. Returned rows are appended to the adapter. Tapping a
 * row opens its detail screen by ID.
 */
package com.pelvolio.device;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.pelvolio.model.AppGlobals;
import com.pelvolio.common.InfoQuery;
import com.pelvolio.common.TaskResult;
import com.pelvolio.device.op.GetInfoList;
import com.pelvolio.util.MyAsyncTask;
import com.pelvolio.util.MyData;
import com.pelvolio.util.MyRow;

public class InfoListActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {

	private InfoListAdapter adapter;
	/**
	 * The same instance is bound to the list in onCreate and passed to every GetInfoList fetch.
	 */
	private InfoQuery query = new InfoQuery();

	@Override
	public void onTaskResult(Class taskClass, TaskResult result) {
		super.onTaskResult(taskClass, result);

		if (taskClass == GetInfoList.class) {
			if (result.code == 0) {
				MyData data = (MyData) result.data;
				for (MyRow row : data) {
					adapter.add(row);
				}
			}
		}
	}

	@Override
	public void reload() {
		super.reload();
		new MyAsyncTask(this, GetInfoList.class).run(query);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.info_list);

		ListView list = (ListView) findViewById(R.id.list);
		adapter = new InfoListAdapter(this, new MyData());
		bindListViewToQuery(list, adapter, query, GetInfoList.class, 0);
		query.OrderKey = "id desc";
		// The info type defaults to 0 when the extra is absent.
		query.InfoType = getIntent().getIntExtra("infoType", 0);
		query.MemberId = AppGlobals.session.currentUser.ID;
		query.CompCode = AppGlobals.session.clientInfo.Code;
		list.setOnItemClickListener(this);

		reload();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		MyRow row = (MyRow) parent.getItemAtPosition(position);
		Bundle bagValues = new Bundle();
		// The detail screen reads this "id" extra and fetches only when it is positive.
		bagValues.putInt("id", row.getInt("ID"));
		openActivity(InfoDetailActivity.class, R.string.titleInfo, bagValues);
	}
}
