/*
 * Posted when the tip response is null; refreshes the suggestion dropdown for the request's
 * keyword.
 */
package com.dralalio.app.android.ui.page.search.user;

class ErrorShowRunnable implements Runnable {
    final SearchUsersCallback callback;

    ErrorShowRunnable(SearchUsersCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.showSuggestions(callback.keyword);
    }
}
