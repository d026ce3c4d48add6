/*
 * Posted to the UI thread when the link lookup response is null; runs the same plain keyword
 * search as the empty case, using the callback's keyword.
 */
package com.dralalio.app.android.ui.page.search.suit;

class SuitErrorResultRunnable implements Runnable {

    final SuitLinkRequestCallback callback;

    SuitErrorResultRunnable(SuitLinkRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        SearchSuitActivity.searchByKeyword(this.callback.activity, this.callback.keyword);
    }
}
