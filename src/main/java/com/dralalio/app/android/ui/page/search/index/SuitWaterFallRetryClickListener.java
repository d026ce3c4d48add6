/*
 * On a debounced tap of the retry view, sets the suit waterfall fragment's view state to 2 and
 * then reloads its data, in that order.
 */
package com.dralalio.app.android.ui.page.search.index;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class SuitWaterFallRetryClickListener extends DebouncedClickListener {
    final SearchSuitWaterFallFragment fragment;

    SuitWaterFallRetryClickListener(SearchSuitWaterFallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View v) {
        fragment.setViewState(2);
        fragment.reloadData();
    }
}
