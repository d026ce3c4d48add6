/*
 * Retry handler for the waterfall. It sets state 2 first, then starts a fresh load from the first
 * page.
 */
package com.dralalio.app.android.ui.base.activity;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class WaterfallRetryClickListener extends DebouncedClickListener {
    final BaseWaterfallActivity activity;

    WaterfallRetryClickListener(BaseWaterfallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        activity.setState(2);
        activity.loadFirstPage();
    }
}
