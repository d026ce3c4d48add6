package com.dralalio.app.android.ui.activity;

import com.dralalio.app.android.utils.PageCountListener;

/**
 * Forwards page changes to the activity; only the current page is passed on, and the total is
 * dropped.
 */
class SearchInterestedListCallback implements PageCountListener {
    final SearchInterestedListActivity activity;

    SearchInterestedListCallback(SearchInterestedListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageChanged(int current, int total) {
        SearchInterestedListActivity.onPageChanged(activity, current);
    }
}
