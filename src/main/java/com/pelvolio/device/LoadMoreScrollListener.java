package com.pelvolio.device;

import android.widget.AbsListView;

import com.pelvolio.model.ListQuery;

public class LoadMoreScrollListener implements AbsListView.OnScrollListener {
    /** This list's item count when it last asked for more. */
    private int lastNotifiedCount;
    private ListQuery dataSource;
    private BaseActivity activity;

    public LoadMoreScrollListener(BaseActivity asyncActivity, ListQuery listQuery) {
        activity = asyncActivity;
        dataSource = listQuery;
    }

    @Override
    public void onScroll(AbsListView view, int first, int visible, int total) {
        int current = (first + visible);
        // Request the next page once the last item becomes visible, only once per list size
        if (current == total) {
            if (lastNotifiedCount != current) {
                activity.loadMore(dataSource);
                lastNotifiedCount = current;
            }
        }
        activity.onListScroll(view, first, visible, total);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
