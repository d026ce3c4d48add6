/*
 * Closes the search result activity on a debounced click of its back control.
 */
package com.dralalio.app.android.ui.activity;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class SearchResultBackClickListener extends DebouncedClickListener {
    final SearchResultListActivity activity;

    SearchResultBackClickListener(SearchResultListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        activity.finish();
    }
}
