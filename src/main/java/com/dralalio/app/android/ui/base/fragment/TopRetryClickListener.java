/*
 * Debounced retry click that sets fragment state 2 before calling reloadData, so the state change
 * is applied before the reload begins.
 */
package com.dralalio.app.android.ui.base.fragment;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

/**
 * Shows the loading state and reloads the data.
 */
class TopRetryClickListener extends DebouncedClickListener {
    final BaseTopViewPagerFragment fragment;

    TopRetryClickListener(BaseTopViewPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View v) {
        fragment.setState(2);
        fragment.reloadData();
    }
}
