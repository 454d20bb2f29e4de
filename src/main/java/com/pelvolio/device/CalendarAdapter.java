/*
 * Binds calendar grid cells from rows holding a date, an inTheMonth flag and a hasNote flag. Each
 * cell shows the day of month, takes the shared cell layout params and is tagged with its Date.
 * setRowHeight replaces those params and rebinds every cell.
 */
package com.pelvolio.device;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.pelvolio.app.AppConfig;
import com.pelvolio.util.MyData;
import com.pelvolio.util.MyRow;

import java.util.Calendar;
import java.util.Date;

public class CalendarAdapter extends BaseListAdapter {
	/*** 表格高度 ***/
	private ViewGroup.LayoutParams cellParams;
	/*** 日历 ***/
	private Calendar calendar;
	/*** 今日日期 ***/
	private String todayText;
	/*** 表格高度 ***/
	private int cellHeight;

	public CalendarAdapter(BaseActivity activity, MyData data) {
		super(activity, R.layout.calendar_item, data);
		this.calendar = Calendar.getInstance();
		this.cellParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		// Today's text is fixed when the adapter is built, so the today marker does not move if
		// the adapter outlives midnight.
		this.todayText = AppConfig.dateFormat.format(new java.util.Date());
	}

	@Override
	protected void bindRow(int pos, View view, MyRow r) {
		Date date = (Date) r.get("date");
		calendar.setTime(date);
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		TextView dt = (TextView) view.findViewById(R.id.date_label);
		dt.setText(day + "");
		int color = r.getBoolean("inTheMonth") ? R.color.lpe_days_color_current_month : R.color.lpe_days_color_other_month;
		dt.setTextColor(this.getContext().getResources().getColor(color));

		// Positions 0 and 6 of each seven-cell row get the red resource, so the grid assumes rows
		// of seven; for example, pos 13 gives 13 % 7 = 6.
		if (pos % 7 == 0 || pos % 7 == 6) {
			this.setViewResource(view, R.id.date_label, R.color.red);
		} else
			this.setViewResource(view, R.id.date_label, R.color.lpe_days_weekday);
		view.setLayoutParams(this.cellParams);
		view.setTag(date);
		dt.setGravity(Gravity.CENTER);

		String dateText = AppConfig.dateFormat.format(date);
		// Dates are compared as formatted text, so only the parts kept by AppConfig.dateFormat
		// count.
		if (todayText.equals(dateText)) {
			this.showView(view, R.id.action_list);
		} else {
			this.hideView(view, R.id.action_list);
		}

		if (r.getBoolean("hasNote")) {
			this.showView(view, R.id.has_action);
		} else {
			this.hideView(view, R.id.has_action);
		}
	}

	public void setRowHeight(int height) {
		// Skipping an equal height avoids a redundant notifyDataSetChanged.
		if (height == this.cellHeight)
			return;
		this.cellHeight = height;
		this.cellParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
		this.notifyDataSetChanged();
	}
}
