/*
 * Posted to the UI thread when a link lookup yields no links; falls back to a plain keyword search
 * with the callback's activity and keyword.
 */
package com.dralalio.app.android.ui.page.search.suit;

class SuitEmptyResultRunnable implements Runnable {

    final SuitLinkRequestCallback callback;

    SuitEmptyResultRunnable(SuitLinkRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        SearchSuitActivity.searchByKeyword(this.callback.activity, this.callback.keyword);
    }
}
