/*
 * Posted to the UI thread after searchResults has been filled with parsed links; shows them for
 * the callback's keyword.
 */
package com.dralalio.app.android.ui.page.search.user;

class UserResultRunnable implements Runnable {

    final UserSearchCallback callback;

    UserResultRunnable(UserSearchCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.activity.showSearchResults(this.callback.keyword);
    }
}
