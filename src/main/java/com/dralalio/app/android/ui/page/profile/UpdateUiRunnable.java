/*
 * Posted to the UI thread by UserInfoCallback once activity.user has been parsed, so that
 * showProfile runs there.
 */
package com.dralalio.app.android.ui.page.profile;

class UpdateUiRunnable implements Runnable {

    final UserInfoCallback owner;

    UpdateUiRunnable(UserInfoCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.showProfile();
    }
}
