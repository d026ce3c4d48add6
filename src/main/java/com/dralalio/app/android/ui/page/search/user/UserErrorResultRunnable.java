/*
 * Posted to the UI thread when the user search response is null; shows results for the callback's
 * keyword and leaves searchResults as it was.
 */
package com.dralalio.app.android.ui.page.search.user;

class UserErrorResultRunnable implements Runnable {

    final UserSearchCallback callback;

    UserErrorResultRunnable(UserSearchCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.activity.showSearchResults(this.callback.keyword);
    }
}
