/*
 * Debounced handler that empties the fragment's history keyword list and then redraws the history
 * views.
 */
package com.dralalio.app.android.ui.page.search.suit;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.search.index.SearchActivity;

class SuitClearClickListener extends DebouncedClickListener
{
    final SearchSuitFragment fragment;

    SuitClearClickListener(final SearchSuitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(final View view) {
        // The list is cleared before the refresh so the redrawn views show no keywords; the
        // SearchActivity check guards the cast when the fragment is hosted elsewhere.
        this.fragment.historyKeywords.clear();
        if (this.fragment.activity instanceof SearchActivity) {
            ((SearchActivity)this.fragment.activity).isAtTop();
        }
        this.fragment.refreshHistoryViews();
    }
}
