/*
 * Posted to the UI thread by SuitAdapterUpdateTask after it has stored fresh suit tags on the
 * activity, and pushes those tags into the suggestion adapter.
 */
package com.dralalio.app.android.ui.page.search.suit;

import com.dralalio.app.android.ui.page.search.index.SearchTagAdapter;

class SuitAdapterBindTask implements Runnable
{
    final SuitAdapterUpdateTask loader;

    SuitAdapterBindTask(final SuitAdapterUpdateTask loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        // The adapter is created once and afterwards only has its tags replaced, so the same
        // instance is reused.
        if (this.loader.activity.suggestAdapter == null) {
            this.loader.activity.suggestAdapter = new SearchTagAdapter(this.loader.activity, this.loader.activity.suitTags, "");
        }
        else {
            this.loader.activity.suggestAdapter.setAllTags(this.loader.activity.suitTags);
        }
        // The suggestion adapter is attached only when the input has no adapter, so an adapter
        // that is already set is left in place.
        if (this.loader.activity.searchInputLay.getAdapter() == null) {
            this.loader.activity.searchInputLay.setAdapter(this.loader.activity.suggestAdapter);
        }
    }
}
