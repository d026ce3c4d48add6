/*
 * Runnable that refresh posts to the main looper; running it starts the server fetch.
 */
package com.dralalio.app.android.user;

class UserRefreshTask implements Runnable {
    final UserInfoLoader owner;

    UserRefreshTask(UserInfoLoader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.fetchUserInfo();
    }
}
