/*
 * Runs on the UI thread after SuitSearchRequestCallback has refilled the activity's direct links,
 * and filters the direct link list in the input against the callback's query.
 */
package com.dralalio.app.android.ui.page.search.suit;

import android.widget.ListAdapter;

import com.dralalio.app.android.ui.page.search.index.SearchDirectLinkAdapter;

class SuitListRefreshTask implements Runnable
{
    final SuitSearchRequestCallback callback;

    SuitListRefreshTask(final SuitSearchRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        final ListAdapter adapter = this.callback.activity.searchInputLay.getAdapter();
        // Filter mode is turned off before the branch, so both paths filter with it off.
        this.callback.activity.directLinkAdapter.setFilterMode(false);
        // If the input already shows a SearchDirectLinkAdapter, its data is refreshed and filtered
        // in place; otherwise the activity's direct link adapter is attached first and then
        // filtered.
        if (adapter != null && adapter instanceof SearchDirectLinkAdapter) {
            this.callback.activity.directLinkAdapter.notifyDataSetChanged();
            ((SearchDirectLinkAdapter)adapter).getFilter().filter(this.callback.query, this.callback.activity.searchInputLay.getInput());
        }
        else {
            this.callback.activity.searchInputLay.setAdapter(this.callback.activity.directLinkAdapter);
            ((SearchDirectLinkAdapter)this.callback.activity.searchInputLay.getAdapter()).getFilter().filter(this.callback.query, this.callback.activity.searchInputLay.getInput());
        }
    }
}
