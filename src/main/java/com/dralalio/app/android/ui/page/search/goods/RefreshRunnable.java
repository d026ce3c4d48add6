/*
 * Runs on the main looper after an empty result and calls hideLoading on the activity reached
 * through its EmptyResultCallback.
 */
package com.dralalio.app.android.ui.page.search.goods;

class RefreshRunnable implements Runnable {
    final EmptyResultCallback owner;

    RefreshRunnable(EmptyResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.hideLoading();
    }
}
