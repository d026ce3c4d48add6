/*
 * Runnable that sets the callback's activity to view state 1 when run.
 */
package com.dralalio.app.android.ui.activity;

class DelayedSortRunnable implements Runnable {
    final CategoryTagsCallback callback;

    DelayedSortRunnable(CategoryTagsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.setViewState(1);
    }

}
