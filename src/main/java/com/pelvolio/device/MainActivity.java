/*
 * Month calendar home screen. rebuildGrid adds one cell per day, from the start of the week
 * holding day 1 to the end of the month's last week. It counts week changes so GridSpacingListener
 * can size the rows, then asks the server which dates have notes, and markNoteDays flags those
 * cells. year and month hold the shown month, and the shared Calendar is reset from them before
 * each use. Tapping a day opens that date's note list.
 */
package com.pelvolio.device;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvolio.app.AppConfig;
import com.pelvolio.model.AppGlobals;
import com.pelvolio.common.TaskResult;
import com.pelvolio.device.op.GetAdPicture;
import com.pelvolio.device.op.GetNoteDateByMonth;
import com.pelvolio.util.MyAsyncTask;
import com.pelvolio.util.MyData;
import com.pelvolio.util.MyRow;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MainActivity extends MainTabActivity implements
		AdapterView.OnItemClickListener {
	/**
	 * Scratch calendar reused by shiftMonth and rebuildGrid; its day is overwritten each time, so
	 * only year and month carry state.
	 */
	private Calendar calendar = Calendar.getInstance();
	private int year;
	/**
	 * Zero-based as in Calendar, and shown to the user as month + 1.
	 */
	private int month;
	CalendarAdapter calendarAdapter;

	/**
	 * Set by rebuildGrid to the number of week changes after the first week, so the grid has
	 * weekCount + 1 rows.
	 */
	int weekCount;
	private String selectedDate;

	private void addDayCell(Date date, boolean inTheMonth) {
		MyRow row = new MyRow();
		row.put("date", date);
		row.put("inTheMonth", inTheMonth);
		calendarAdapter.add(row);
	}

	private void markNoteDays(List lstDate) {
		for (int i = 0; i < calendarAdapter.getCount(); i++) {
			MyRow row = (MyRow) calendarAdapter.getItem(i);
			Date date = (Date) row.get("date");

			String strDate = AppConfig.dateFormat.format(date);
			// The server's dates are matched as strings in AppConfig.dateFormat; a cell is flagged
			// when its formatted date is in the list.
			if (lstDate.indexOf(strDate) >= 0) {
				row.put("hasNote", true);
			}
		}
		calendarAdapter.notifyDataSetChanged();
	}

	private void shiftMonth(int field, int amount) {
		// Resets from year and month before adding, so month 11 plus one month rolls over to month
		// 0 of the next year.
		calendar.set(Calendar.YEAR, year);
		calendar.set(Calendar.MONTH, month);
		calendar.add(field, amount);
		year = calendar.get(Calendar.YEAR);
		month = calendar.get(Calendar.MONTH);

		setViewText(R.id.txtYearMonth, "" + year + "." + (month + 1));
		rebuildGrid();
	}

	private void rebuildGrid() {
		calendarAdapter.clear();

		calendar.set(Calendar.YEAR, year);
		calendar.set(Calendar.MONTH, month);
		calendar.set(Calendar.DATE, 1);// 首先在为1号

		int startWeek = calendar.get(Calendar.WEEK_OF_YEAR);
		// Stepping back startWeekDay days, then forward one at the top of the loop, lands on the
		// week's first day; for example, day 1 on a Wednesday (4) starts the grid on the Sunday
		// before.
		int startWeekDay = calendar.get(Calendar.DAY_OF_WEEK);
		// 左移
		calendar.add(Calendar.DATE, -startWeekDay);

		// 先填充一个月的数据
		// 先到上个月的最后一周
		this.weekCount = 0;
		// Adds every day of the month, plus outside days only while they fall in the same week as
		// the previous cell; the first outside day in a new week ends the loop.
		do {
			calendar.add(Calendar.DATE, 1);

			int currentMonth = calendar.get(Calendar.MONTH);
			int weekYear = calendar.get(Calendar.WEEK_OF_YEAR);
			if (currentMonth == month) {
				addDayCell(calendar.getTime(), true);
			} else if (startWeek != weekYear) {
				break;
			} else {
				addDayCell(calendar.getTime(), false);
			}

			// 填满了一周再来处理周偏移
			if (startWeek != weekYear) {
				this.weekCount++;
			}

			startWeek = weekYear;
		} while (true);
		calendarAdapter.notifyDataSetChanged();
		// Sends the month one-based, with the client code and user id; the reply feeds
		// markNoteDays.
		new MyAsyncTask(this, GetNoteDateByMonth.class).run(AppGlobals.session.clientInfo.Code,
				AppGlobals.session.currentUser.ID, year, month + 1);
	}

	@Override
	public void onTaskResult(Class taskClass, TaskResult result) {
		super.onTaskResult(taskClass, result);
		if (taskClass == GetNoteDateByMonth.class) {
			if (result.code == 0) {
				markNoteDays((List) result.data);
			}
		}
	}

	@Override
	protected void fillPlaceholder(View v) {
		ImageView iv = (ImageView) v.findViewById(R.id.ivPlaceholder);
		// The placeholder image opens position 0 through PositionClickListener.
		iv.setOnClickListener(new PositionClickListener(this, 0));
		iv.setImageResource(R.drawable.replaceq);

		TextView tip = (TextView) v.findViewById(R.id.tvCaption);
		tip.setText(R.string.tipOffClusterSpace);
	}

	@Override
	protected void onNoAds() {
		new MyAsyncTask(this, GetAdPicture.class).run(AppGlobals.session.clientInfo.Code, 1);
	}

	public void nextMonth(View v) {
		shiftMonth(Calendar.MONTH, 1);
	}

	public void nextYear(View v) {
		shiftMonth(Calendar.YEAR, 1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_main);
		appManager.checkLogin(0);
		appManager.checkVersion(false);

		year = calendar.get(Calendar.YEAR);
		month = calendar.get(Calendar.MONTH);

		setViewText(R.id.txtYearMonth, "" + year + "." + (month + 1));

		final int itemWidth = getResources().getDimensionPixelSize(
				R.dimen.height4CalendarRow);

		calendarAdapter = new CalendarAdapter(this, new MyData());
		GridView grid = (GridView) findViewById(R.id.grid);
		grid.setAdapter(calendarAdapter);

		grid.setOnItemClickListener(this);

		// Row heights are recomputed on each layout pass, once the grid's real height is known.
		grid.getViewTreeObserver().addOnGlobalLayoutListener(
				new GridSpacingListener(this, grid, itemWidth));
		rebuildGrid();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		MyRow row = (MyRow) parent.getItemAtPosition(position);
		Date date = (Date) row.get("date");

		// Remembers the tapped day in AppConfig.dateFormat, the same format the note list receives
		// as "txDate".
		selectedDate = AppConfig.dateFormat.format(date);

		Bundle bagValues = new Bundle();
		bagValues.putString("txDate", selectedDate);
		bagValues.putBoolean("closeOnEmptyGroup", false);
		openActivity(NoteListActivity.class, R.string.titleShare, bagValues);
	}

	public void prevMonth(View v) {
		shiftMonth(Calendar.MONTH, -1);
	}

	public void prevYear(View v) {
		shiftMonth(Calendar.YEAR, -1);
	}
}
