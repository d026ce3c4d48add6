/*
 * Posted to the UI thread when a user search yields no results; shows the result display for the
 * callback's keyword with the emptied list.
 */
package com.dralalio.app.android.ui.page.search.user;

class UserEmptyResultRunnable implements Runnable {

    final UserSearchCallback callback;

    UserEmptyResultRunnable(UserSearchCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.activity.showSearchResults(this.callback.keyword);
    }
}
