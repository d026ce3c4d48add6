/*
 * Debounced retry that switches the activity to view state 2 before calling refreshData, so that
 * state is showing while the data is requested again.
 */
package com.dralalio.app.android.ui.base.activity;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class ListRetryClickListener extends DebouncedClickListener {
    final BaseListActivity activity;

    ListRetryClickListener(BaseListActivity baseListActivity) {
        this.activity = baseListActivity;
    }

    @Override
    public void onDebouncedClick(View view) {
        activity.setViewState(2);
        activity.refreshData();
    }
}
