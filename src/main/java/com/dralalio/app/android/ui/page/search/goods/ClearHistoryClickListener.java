/*
 * Resets the search on a debounced tap. It resets the filters, empties pendingKeywords, and then
 * applies the current input keywords again.
 */
package com.dralalio.app.android.ui.page.search.goods;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class ClearHistoryClickListener extends DebouncedClickListener {
    final SearchGoodsActivity activity;

    ClearHistoryClickListener(SearchGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        activity.resetFilters();
        activity.pendingKeywords.clear();
        // This runs after the clear, so the reapplied search does not pick up earlier pending
        // keywords.
        activity.applyKeywords(activity.getInputKeywords(), false);
    }
}
