/*
 * Runs on the UI thread after SuitLoadRunnable has stored suitTags, and feeds those tags into the
 * suggestion adapter, which it then attaches to the search input.
 */
package com.dralalio.app.android.ui.page.search.suit;

import com.dralalio.app.android.ui.page.search.index.SearchIndexAdapter;

class SuitIndexUpdateRunnable implements Runnable {

    final SuitLoadRunnable loader;

    SuitIndexUpdateRunnable(SuitLoadRunnable loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        // The adapter is built once, on the first load; later loads only swap its items, so the
        // instance already bound keeps working.
        if (loader.activity.suggestAdapter == null) {
            this.loader.activity.suggestAdapter = new SearchIndexAdapter(this.loader.activity, this.loader.activity.suitTags, "");
        } else {
            this.loader.activity.suggestAdapter.setItems(this.loader.activity.suitTags);
        }
        // Attaches only when the input has no adapter, so an adapter that is already set, such as
        // the link results adapter, is not replaced.
        if (this.loader.activity.searchInput.getAdapter() == null) {
            this.loader.activity.searchInput.setAdapter(this.loader.activity.suggestAdapter);
        }
    }
}
