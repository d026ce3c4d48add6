/*
 * Handles the retry button by setting the fragment's view state to 2 and then reloading data, so
 * the state is in place before loading starts.
 */
package com.dralalio.app.android.ui.page.search.index;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class RetryClickListener extends DebouncedClickListener {

    final SearchGoodsWaterFallFragment fragment;

    RetryClickListener(SearchGoodsWaterFallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View v) {
        fragment.setViewState(2);
        fragment.reloadData();
    }
}
