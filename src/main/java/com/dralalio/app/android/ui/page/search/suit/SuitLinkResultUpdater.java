/*
 * Shows fresh direct-link results in the search input's drop-down by making sure suitAdapter is
 * attached and then filtering it with the callback's keyword.
 */
package com.dralalio.app.android.ui.page.search.suit;

import android.widget.ListAdapter;

import com.dralalio.app.android.ui.page.search.index.SearchFilterAdapter;

class SuitLinkResultUpdater implements Runnable {

    final SuitLinkRequestCallback callback;

    SuitLinkResultUpdater(SuitLinkRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        ListAdapter adapter = this.callback.activity.searchInput.getAdapter();
        // Filtering is turned off on both branches, before the adapter is refreshed or attached.
        this.callback.activity.suitAdapter.setFiltering(false);
        // If a SearchFilterAdapter is already attached, the data change is announced and that
        // adapter is filtered; otherwise suitAdapter is attached first and then filtered through
        // the input.
        if (adapter != null && adapter instanceof SearchFilterAdapter) {
            this.callback.activity.suitAdapter.notifyDataSetChanged();
            ((SearchFilterAdapter) adapter).getFilter().filter(this.callback.keyword, this.callback.activity.searchInput.getInputView());
        } else {
            this.callback.activity.searchInput.setAdapter(this.callback.activity.suitAdapter);
            ((SearchFilterAdapter) this.callback.activity.searchInput.getAdapter()).getFilter().filter(this.callback.keyword, this.callback.activity.searchInput.getInputView());
        }
    }
}
