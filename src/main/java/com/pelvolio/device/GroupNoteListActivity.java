/*
 * Lists the notes shared in a group on one date, using the pageInfo query inherited from the note
 * list page. Before the base reload runs, reload copies the selected group and the shown date into
 * pageInfo. Day navigation, the date picker, scrolling and refresh each clear the adapter and
 * reload. A header menu opens group info, opens the share list for the date, or refreshes. A badge
 * shows the sum of the group's new praises and replies.
 */
package com.pelvolio.device;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.pelvolio.app.AppConfig;
import com.pelvolio.model.AppGlobals;
import com.pelvolio.device.op.GetGroupNoteList;
import com.pelvolio.util.MyData;
import com.pelvolio.util.MyRow;
import com.pelvolio.util.U;

import java.util.Date;

public class GroupNoteListActivity extends NoteListPage implements
		AdapterView.OnItemLongClickListener {

	private void showUnreadBadge(MyRow row) {
		int praise = row.getInt("NewPraiseCount");
		int reply = row.getInt("NewReplyCount");

		// Shows the sum of new praises and replies, capped for display: a count of 5 shows "5" and
		// 120 shows "99+"; 0 hides the badge.
		int count = praise + reply;

		if (count > 0) {
			String tips = "" + count;
			if (count > 99) {
				tips = "99+";
			}
			setViewText(R.id.tvNewReplyBadge, tips);
			showView(R.id.tvNewReplyBadge);
		} else {
			hideView(R.id.tvNewReplyBadge);
		}
	}

	@Override
	public void onPopItemClick(View v, int position) {
		// Positions follow headerMenuLabels from onCreate: 0 group info, 1 share list for the
		// shown date, 2 refresh.
		if (position == 0) {
			Bundle bagValues = new Bundle();
			bagValues.putSerializable("groupId", pageInfo.GroupId);
			openActivity(GroupInfoActivity.class, getViewText(R.id.txtGroupName),
					bagValues);
		} else if (position == 1) {
			Bundle bagValues = new Bundle();
			bagValues.putString("txDate", getViewText(R.id.txtTxDate));
			bagValues.putInt("groupId", pageInfo.GroupId);
			openActivity(NoteListActivity.class, R.string.titleShare, bagValues);
		} else if (position == 2) {
			reloadList(true, GetGroupNoteList.class);
		}
	}

	@Override
	public void onListScrolled(View view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// 清除原有数据
		noteAdapter.clear();
		reload();
	}

	@Override
	public void reload() {
		// Overwrites pageInfo before every query, so the date text view and selectedGroupId decide
		// what is fetched, not the values set in onCreate.
		pageInfo.GroupId = selectedGroupId;
		pageInfo.TxDate = getViewText(R.id.txtTxDate);
		super.reload();
	}

	@Override
	protected void refreshViews() {
		noteAdapter.clear();
		reload();
	}

	public void nextDay(View v) {
		// Shifts the shown date by offset 1 through MyBiz.getDateStr, then clears and reloads;
		// prevDay does the same with offset -1.
		String date = MyBiz.getDateStr(getViewText(R.id.txtTxDate), 1);
		setViewText(R.id.txtTxDate, date);
		noteAdapter.clear();
		reload();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shared_note_list);
		Bundle values = this.getIntent().getExtras();
		ListView list = (ListView) findViewById(R.id.list);
		// The group header row is added only when the caller did not set "hideGroup".
		if (!values.getBoolean("hideGroup")) {
			View header = getLayoutInflater().inflate(
					R.layout.list_header_group, null);
			list.addHeaderView(header);
		}
		noteAdapter = new MemberAdapter(this, new MyData());
		bindListViewToQuery(list, noteAdapter, pageInfo, GetGroupNoteList.class, 0);

		MyRow group = U.getRow(values, "group");

		// With no group row, GroupId keeps its default until reload copies selectedGroupId into
		// it.
		if (group != null) {
			pageInfo.GroupId = group.getInt("ID");
			setViewText(R.id.txtGroupName, group.getString("Name"));
			showUnreadBadge(group);
		}
		pageInfo.TxDate = values.getString("txDate");
		// Falls back to today, formatted with AppConfig.dateFormat, when no "txDate" extra is
		// given.
		if (pageInfo.TxDate == null) {
			pageInfo.TxDate = AppConfig.dateFormat.format(new Date());
		}
		pageInfo.ID = values.getInt("id");
		pageInfo.OrderKey = "sharedate desc";

		setViewText(R.id.txtTxDate, pageInfo.TxDate);
		showView(R.id.txtNewReplyBadge);

		headerMenuLabels = new String[] { getString(R.string.opGroupInfo),
				getString(R.string.opShareList), getString(R.string.refresh) };
		headerMenuIcons = new int[] { R.drawable.icon_hulk, R.drawable.icon_mouse,
				R.drawable.icon_sync };
		list.setOnItemLongClickListener(this);
		groupFilter = AppGlobals.session.currentUser.ID;
	}

	public void prevDay(View v) {
		String date = MyBiz.getDateStr(getViewText(R.id.txtTxDate), -1);
		setViewText(R.id.txtTxDate, date);
		noteAdapter.clear();
		reload();
	}

	public void selectDate(View v) {
		super.showDatePicker(v);
	}

	@Override
	public void onDateChanged(View view, int year, int monthOfYear, int dayOfMonth) {
		// Any picked date clears the list and reloads for the date now shown.
		refreshViews();
	}

	public void viewNewReply(View v) {
		Bundle bagValues = new Bundle();
		bagValues.putInt("groupId", pageInfo.GroupId);
		// Hides the unread badge before opening the new-reply list for this group.
		hideView(R.id.tvNewReplyBadge);
		openActivity(NewReplyListActivity.class, R.string.titleNewReply, bagValues);
	}

}
