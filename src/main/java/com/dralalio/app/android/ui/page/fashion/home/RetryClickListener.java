/*
 * Debounced handler for the reload button in the empty hint. It hides the hint and starts a
 * refresh that shows the loading indicator.
 */
package com.dralalio.app.android.ui.page.fashion.home;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class RetryClickListener extends DebouncedClickListener {
    final HomeFashionFragment fragment;

    RetryClickListener(HomeFashionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View view) {
        fragment.emptyHint.setVisibility(View.GONE);
        fragment.refreshFeed(true);
    }
}
