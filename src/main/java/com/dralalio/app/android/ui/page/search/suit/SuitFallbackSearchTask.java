package com.dralalio.app.android.ui.page.search.suit;

/**
 * Runs on the UI thread when the response carried no usable data.
 */
class SuitFallbackSearchTask implements Runnable
{
    final SuitSearchRequestCallback callback;

    SuitFallbackSearchTask(final SuitSearchRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        SearchSuitActivity.access$5400(this.callback.activity, this.callback.query);
    }
}
