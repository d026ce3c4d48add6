/*
 * Runnable that renders the adapter's tags, reaching the activity's adapter through the held
 * SortTagCallback.
 */
package com.dralalio.app.android.ui.page.fashion.mostin;

class AdapterRefreshTask implements Runnable {

    final SortTagCallback callback;

    AdapterRefreshTask(SortTagCallback SortTagCallback) {
        this.callback = SortTagCallback;
    }

    @Override
    public void run() {
        callback.activity.adapter.renderTags();
    }
}
