/*
 * Hides the waterfall activity's tip text. WaterfallPullCountRunnable posts it 800 ms after
 * showing the refresh count.
 */
package com.dralalio.app.android.ui.base.activity;

import android.view.View;

class HidePullCountRunnable implements Runnable {
    final WaterfallPullCountRunnable runnable;

    HidePullCountRunnable(WaterfallPullCountRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        runnable.activity.tipText.setVisibility(View.GONE);
    }
}
