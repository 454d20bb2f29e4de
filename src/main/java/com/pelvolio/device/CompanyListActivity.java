/*
 * Manages the companies linked to the current user. reload fetches the list into the adapter and
 * keeps it in companies. add checks the typed code against that list, looks it up with
 * GetCompanyInfo and, if a row comes back, links it with AddCompany. A long press opens a two-item
 * menu whose choice returns through onItemAction to remove the company or make it the default.
 * Each successful change reloads the list.
 */
package com.pelvolio.device;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.pelvolio.model.AppGlobals;
import com.pelvolio.common.TaskResult;
import com.pelvolio.device.op.AddCompany;
import com.pelvolio.device.op.GetCompanyInfo;
import com.pelvolio.device.op.GetCompanyList;
import com.pelvolio.device.op.RemoveCompany;
import com.pelvolio.device.op.SetDefaultCompany;
import com.pelvolio.util.MyAsyncTask;
import com.pelvolio.util.MyData;
import com.pelvolio.util.MyRow;
import com.pelvolio.util.UI;

import java.util.Iterator;

public class CompanyListActivity extends BaseActivity implements
		AdapterView.OnItemLongClickListener {

	CodeListAdapter adapter;

	/**
	 * The row of the last menu action; the SetDefaultCompany result reads its code and name, so it
	 * must still be that row when the task finishes.
	 */
	private MyRow selectedRow;
	private MyData companies;
	/**
	 * Index-aligned with menuLabels: entry 0 is remove and entry 1 is set default, matching the
	 * action indexes in onItemAction.
	 */
	private int[] menuIcons;
	private String[] menuLabels;

	@Override
	public void onTaskResult(Class taskClass, TaskResult result) {
		super.onTaskResult(taskClass, result);

		if (taskClass == GetCompanyList.class) {
			if (result.code == 0) {
				// Kept for duplicate checks in containsCode; a failed fetch leaves the old list
				// and adapter contents unchanged.
				companies = (MyData) result.data;

				adapter.clear();
				for (MyRow row : companies) {
					adapter.add(row);
				}
			}
		} else if (taskClass == RemoveCompany.class) {
			if (result.code == 0) {
				UI.showToast(this, R.string.success_company_remove);
				this.reload();
			}
		} else if (taskClass == SetDefaultCompany.class) {
			if (result.code == 0) {
				// The session copy is updated locally, so the default-company check in
				// onItemAction sees the new code right away.
				AppGlobals.session.currentUser.CompCode = this.selectedRow.getString("Code");
				AppGlobals.session.currentUser.CompName = this.selectedRow.getString("Name");

				UI.showToast(this, R.string.success_company_set_default);
				this.reload();
			}
		} else if (taskClass == GetCompanyInfo.class) {
			if (result.code == 0) {
				MyRow currentInfo = (MyRow) result.data;
				if (currentInfo != null) {
					// Adds using the code returned by the lookup, not the typed text.
					new MyAsyncTask(this, AddCompany.class).run(
							AppGlobals.session.currentUser.ID,
							currentInfo.getString("Code")
							);
				} else {
					// A successful lookup with no row shows the arguments error instead of adding.
					UI.showToast(this, R.string.error_args);
				}
			}
		} else if (taskClass == AddCompany.class) {
			if (result.code == 0) {
				UI.showToast(this, R.string.success_company_add);
				this.setViewText(R.id.code, "");
				
				this.reload();
			}
		}
	}

	public void add(View view) {
		String code = this.getViewText(R.id.code);
		// Empty input is ignored without a message.
		if ("".equals(code)) {
			return;
		}

		// Matching is exact and case-sensitive against the last successfully loaded list; before
		// any load containsCode returns false, so the lookup still runs.
		if (this.containsCode(code)) {
			UI.showToast(this, R.string.error_company_exists);
		} else {
			new MyAsyncTask(this, GetCompanyInfo.class).run(code);
		}
	}

	@Override
	public void onItemAction(View view, int actionIndex) {
		super.onItemAction(view, actionIndex);

		// The row view's tag must hold its MyRow.
		selectedRow = (MyRow) view.getTag();
		String code = selectedRow.getString("Code");

		if (actionIndex == 0) {
			// The company the client runs under and the user's default company can't be removed;
			// the client check comes first.
			if (code.equals(AppGlobals.session.clientInfo.Code)) {
				UI.showToast(this, R.string.error_company_current_remove);
			} else if (code.equals(AppGlobals.session.currentUser.CompCode)) {
				UI.showToast(this, R.string.error_company_default_remove);
			} else {
				new MyAsyncTask(this, RemoveCompany.class).run(
						AppGlobals.session.currentUser.ID, code);
			}
		} else if (actionIndex == 1) {
			new MyAsyncTask(this, SetDefaultCompany.class).run(
					AppGlobals.session.currentUser.ID, code);
		}
	}

	@Override
	public void reload() {
		new MyAsyncTask(this, GetCompanyList.class).run(
				AppGlobals.session.currentUser.ID
				);
	}

	boolean containsCode(String code) {
		if (this.companies == null || this.companies.size() == 0) return false;
		
		for (Iterator i = this.companies.iterator(); i.hasNext();) {
			if (code.equals(((MyRow) i.next()).getString("Code"))) {
				return true;
			}
		}
		
		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.company_list);

		ListView listView = (ListView) findViewById(R.id.list);
		adapter = new CodeListAdapter(this, new MyData());
		this.bindListViewToQuery(listView, adapter, null, GetCompanyList.class, 0);
		listView.setOnItemLongClickListener(this);

		this.menuLabels = new String[] {
				this.getString(R.string.operation_company_remove),
				this.getString(R.string.operation_company_set_default) };
		this.menuIcons = new int[] { R.drawable.close,
				R.drawable.home };

		this.reload();
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
			long id) {

		// Returning true consumes the long press so no normal click follows.
		this.showMenuDialog(view, this.menuLabels, this.menuIcons);

		return true;
	}
}
