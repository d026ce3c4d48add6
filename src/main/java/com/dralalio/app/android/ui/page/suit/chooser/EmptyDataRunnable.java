/*
 * Clears the loading state on the UI thread when a successful response yields no parsable goods,
 * showing no message.
 */
package com.dralalio.app.android.ui.page.suit.chooser;

class EmptyDataRunnable implements Runnable {
    final GoodsDetailCallback callback;

    EmptyDataRunnable(GoodsDetailCallback setupListRunnable1) {
        this.callback = setupListRunnable1;
    }

    @Override
    public void run() {
        callback.activity.hideLoading();
    }
}
