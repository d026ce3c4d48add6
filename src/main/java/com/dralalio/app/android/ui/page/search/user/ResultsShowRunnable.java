/*
 * Posted after new links fill the activity's list; refreshes the suggestion dropdown for the
 * request's keyword.
 */
package com.dralalio.app.android.ui.page.search.user;

class ResultsShowRunnable implements Runnable {
    final SearchUsersCallback callback;

    ResultsShowRunnable(SearchUsersCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.showSuggestions(callback.keyword);
    }
}
