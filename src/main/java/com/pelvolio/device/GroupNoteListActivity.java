package com.pelvolio.device;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.pelvolio.common.AppConfig;
import com.pelvolio.common.AppGlobals.UserSession.CurrentUser;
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

		int count = praise + reply;

		if (count > 0) {
			String tips = "" + count;
			if (count > 99) {
				tips = "99+";
			}
			setText(R.id.tvNewReplyBadge, tips);
			showView(R.id.tvNewReplyBadge);
		} else {
			hideView(R.id.tvNewReplyBadge);
		}
	}

	@Override
	public void onActionSelected(View v, int position) {
		if (position == 0) {
			Bundle bagValues = new Bundle();
			bagValues.putSerializable("groupId", pageInfo.GroupId);
			startPage(GroupInfoActivity.class, textOf(R.id.txtGroupName),
					bagValues);
		} else if (position == 1) {
			Bundle bagValues = new Bundle();
			bagValues.putString("txDate", textOf(R.id.txtTxDate));
			bagValues.putInt("groupId", pageInfo.GroupId);
			startPage(NoteListActivity.class, R.string.titleShare, bagValues);
		} else if (position == 2) {
			refreshList(true, GetGroupNoteList.class);
		}
	}

	@Override
	public void onListScrolled(View view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// 清除原有数据
		adapter.clear();
		reload();
	}

	@Override
	public void reload() {
		pageInfo.TxDate = textOf(R.id.txtTxDate);
		super.reload();
	}

	@Override
	protected void refreshViews() {
		adapter.clear();
		reload();
	}

	public void nextDay(View v) {
		String date = MyBiz.getDateStr(textOf(R.id.txtTxDate), 1);
		setText(R.id.txtTxDate, date);
		adapter.clear();
		reload();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shared_note_list);
		Bundle values = this.getIntent().getExtras();
		ListView list = (ListView) findViewById(R.id.list);
		if (!values.getBoolean("hideGroup")) {
			View header = getLayoutInflater().inflate(
					R.layout.list_header_group, null);
			list.addHeaderView(header);
		}
		adapter = new MemberAdapter(this, new MyData());
		loadList(list, adapter, pageInfo, GetGroupNoteList.class);

		MyRow group = U.getRow(values, "group");

		if (group != null) {
			pageInfo.GroupId = group.getInt("ID");
			setText(R.id.txtGroupName, group.getString("Name"));
			showUnreadBadge(group);
		}
		pageInfo.TxDate = values.getString("txDate");
		if (pageInfo.TxDate == null) {
			pageInfo.TxDate = AppConfig.dateFormat.format(new Date());
		}
		pageInfo.ID = values.getInt("id");
		pageInfo.OrderKey = "sharedate desc";

		setText(R.id.txtTxDate, pageInfo.TxDate);
		showView(R.id.txtNewReplyBadge);

		optionLabels = new String[] { getString(R.string.opGroupInfo),
				getString(R.string.opShareList), getString(R.string.refresh) };
		optionIcons = new int[] { R.drawable.icon_hulk, R.drawable.icon_mouse,
				R.drawable.icon_sync };
		list.setOnItemLongClickListener(this);
		userId = CurrentUser.ID;
	}

	public void prevDay(View v) {
		String date = MyBiz.getDateStr(textOf(R.id.txtTxDate), -1);
		setText(R.id.txtTxDate, date);
		adapter.clear();
		reload();
	}

	public void selectDate(View v) {
		super.pickDate(v);
	}

	public void viewNewReply(View v) {
		Bundle bagValues = new Bundle();
		bagValues.putInt("groupId", pageInfo.GroupId);
		hideView(R.id.tvNewReplyBadge);
		startPage(NewReplyListActivity.class, R.string.titleNewReply, bagValues);
	}

}
