/*
 * Opens SearchResultListActivity through its static start method, with
 * SearchInterestedListActivity as the context, when the debounced click fires.
 */
package com.dralalio.app.android.ui.activity;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class SearchListClickListener extends DebouncedClickListener {
    final SearchInterestedListActivity activity;

    SearchListClickListener(SearchInterestedListActivity searchInterestedListActivity) {
        super();
        activity = searchInterestedListActivity;
    }

    @Override
    public void onDebouncedClick(View view) {
        SearchResultListActivity.start(activity);
    }
}
