/*
 * Debounced retry button handler for the chat list.
 */
package com.dralalio.app.android.ui.base.activity;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class RetryClickListener extends DebouncedClickListener {

    final BaseChatListActivity activity;

    RetryClickListener(final BaseChatListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Puts the list into view state 2 before loadData runs again.
        activity.setViewState(2);
        activity.loadData();
    }
}
