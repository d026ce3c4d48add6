/*
 * Clears the user search history on a debounced click, then saves the empty list and redraws the
 * history.
 */
package com.dralalio.app.android.ui.page.search.index;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class ClearUserHistoryClickListener extends DebouncedClickListener {
    final SearchUserListFragment fragment;

    ClearUserHistoryClickListener(SearchUserListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Cleared first, so that saveHistory stores the empty list.
        fragment.historyList.clear();
        fragment.saveHistory();
        fragment.refreshHistory();
    }
}
