/*
 * Runs on the UI thread after the users callback has filled the activity's lists. It refreshes the
 * hot image for the callback's position, then invalidates the sort adapter.
 */
package com.dralalio.app.android.ui.activity;

class GoodsSortRefreshRunnable implements Runnable {
    final GoodsSortUsersCallback callback;

    GoodsSortRefreshRunnable(GoodsSortUsersCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.updateHotImage(callback.position);
        callback.activity.sortAdapter.notifyDataSetInvalidated();
    }
}
