/*
 * Reports suit action 1 for the fragment's current suit. It casts the fragment's activity to
 * DPYXNewDetailActivity, so it must only run while that activity hosts the fragment.
 */
package com.dralalio.app.android.ui.page.suit.detail;

class ShowSuitDetailTask implements Runnable {

    final SuitDetailCallback callback;

    ShowSuitDetailTask(final SuitDetailCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        ((DPYXNewDetailActivity) callback.fragment.activity).trackSuitAction(callback.fragment.suit, 1);
    }
}
