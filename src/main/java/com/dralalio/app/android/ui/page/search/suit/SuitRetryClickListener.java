/*
 * Debounced retry that sets the fragment's view state to 2 and reloads the data, the same two
 * steps SuitQueryChangeTask runs for a new keyword.
 */
package com.dralalio.app.android.ui.page.search.suit;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class SuitRetryClickListener extends DebouncedClickListener
{
    final SearchSuitFragment fragment;

    SuitRetryClickListener(final SearchSuitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(final View view) {
        this.fragment.setViewState(2);
        this.fragment.reloadData();
    }
}
