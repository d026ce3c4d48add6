/*
 * Click listener that starts the activity's search; the debouncing base class filters repeated
 * clicks before onDebouncedClick runs.
 */
package com.dralalio.app.android.ui.page.search.index;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class SearchClickListener extends DebouncedClickListener {
    final SearchActivity activity;

    SearchClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View view) {
        this.activity.performSearch();
    }
}
