/*
 * Runnable that calls showSuggestions on the callback's activity with the callback's keyword.
 * SearchRequestCallback posts it when a response yields no links.
 */
package com.dralalio.app.android.ui.page.search.index;

class RetrySearchRunnable implements Runnable {
    final SearchRequestCallback callback;

    RetrySearchRunnable(SearchRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.showSuggestions(callback.keyword);
    }
}
