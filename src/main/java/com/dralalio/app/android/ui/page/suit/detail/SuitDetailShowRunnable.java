package com.dralalio.app.android.ui.page.suit.detail;

/**
 * Runs on the UI thread after a suit-detail response and reports the fragment's current suit to
 * the hosting activity with action 1. The fragment's activity must be a DPYXNewDetailActivity, or
 * the cast fails.
 */
class SuitDetailShowRunnable implements Runnable {

    final SuitDetailCallback parent;

    SuitDetailShowRunnable(SuitDetailCallback suitDetailCallback) {
        parent = suitDetailCallback;
    }

    @Override
    public void run() {
        ((DPYXNewDetailActivity) parent.fragment.activity).trackSuitAction(parent.fragment.currentSuit, 1);
    }
}
