/*
 * Retry handler for the swipe list. It sets view state 2, then reloads through refreshData.
 */
package com.dralalio.app.android.ui.base.activity;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class SwipeListRetryClickListener extends DebouncedClickListener {
    final BaseSwipeListActivity activity;

    SwipeListRetryClickListener(BaseSwipeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        activity.setViewState(2);
        activity.refreshData();
    }
}
