/*
 * Layout callback that splits the grid's leftover height among the calendar rows and passes the
 * result to the main activity's calendar adapter.
 */
package com.pelvolio.device;

import android.view.ViewTreeObserver;
import android.widget.GridView;

class GridSpacingListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final MainActivity activity;
	private final GridView grid;
	private final int itemWidth;

	GridSpacingListener(MainActivity activity, GridView grid, int itemWidth) {
		this.activity = activity;
		this.grid = grid;
		this.itemWidth = itemWidth;
	}

	@Override
	public void onGlobalLayout() {
		int viewHeight = grid.getHeight();

		int weeks = activity.weekCount + 1;
		// Subtracts weekCount item widths from the height and divides by weekCount + 1; for
		// example, 600 px, weekCount 5 and itemWidth 100 give (600 - 500) / 6 = 16.
		int rowHeight = (viewHeight - activity.weekCount * this.itemWidth) / weeks;
		activity.calendarAdapter.setRowHeight(rowHeight);
	}
}
