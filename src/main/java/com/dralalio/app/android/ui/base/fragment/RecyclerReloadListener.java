/*
 * Debounced click handler that calls the fragment's scrollToTop and holds no state beyond the
 * fragment reference.
 */
package com.dralalio.app.android.ui.base.fragment;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

/**
 * Scrolls the recycler fragment back to the top.
 */
class RecyclerReloadListener extends DebouncedClickListener {
    final BaseRecyclerFragment fragment;

    RecyclerReloadListener(BaseRecyclerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View v) {
        fragment.scrollToTop();
    }
}
