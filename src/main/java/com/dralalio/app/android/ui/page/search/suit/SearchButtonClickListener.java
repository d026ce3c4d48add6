/*
 * Debounced search button click that runs the same search as submitting the input, using the
 * input's current query text.
 */
package com.dralalio.app.android.ui.page.search.suit;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class SearchButtonClickListener extends DebouncedClickListener {

    final SearchSuitActivity activity;

    SearchButtonClickListener(SearchSuitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        activity.search(activity.searchInput.getQueryText());
    }

}
