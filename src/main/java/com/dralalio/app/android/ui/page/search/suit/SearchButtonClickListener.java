package com.dralalio.app.android.ui.page.search.suit;

import android.view.View;

import com.dralalio.app.android.click.SafeClickListener;

/**
 * Runs a search with the current query text when the search button is tapped.
 */
class SearchButtonClickListener extends SafeClickListener {

    final SearchSuitActivity activity;

    SearchButtonClickListener(SearchSuitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View v) {
        activity.search(activity.searchInput.getQueryText());
    }

}
