/*
 * Posted when the tip request yields no links; refreshes the suggestion dropdown for the request's
 * keyword.
 */
package com.dralalio.app.android.ui.page.search.user;

class EmptyResultRunnable implements Runnable {
    final SearchUsersCallback callback;

    EmptyResultRunnable(SearchUsersCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.showSuggestions(callback.keyword);
    }
}
