/*
 * Debounced click handler that scrolls the waterfall flow back to position 0.
 */
package com.dralalio.app.android.ui.base.activity;

import android.view.View;

import com.waterfall.WaterfallFlow;
import com.dralalio.app.android.listener.DebouncedClickListener;

class WaterfallTopClickListener extends DebouncedClickListener {
    final BaseWaterfallActivity activity;

    WaterfallTopClickListener(BaseWaterfallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        activity.pullToRefreshView.getRefreshableView().scrollToPosition(0);
    }
}
