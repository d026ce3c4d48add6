/*
 * Debounced retry click for BaseRecyclerFragment that sets view type 2 and then asks for the first
 * page again, in that order.
 */
package com.dralalio.app.android.ui.base.fragment;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

/**
 * Shows the loading state and requests the first page again.
 */
class RecyclerRefreshClickListener extends DebouncedClickListener {
    final BaseRecyclerFragment fragment;

    RecyclerRefreshClickListener(BaseRecyclerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View v) {
        fragment.refreshViewByType(2);
        fragment.requestFirstPage();
    }
}
