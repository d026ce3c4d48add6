/*
 * Posted to the UI thread by UserInfoCallback when the response JSON can't be read; it sets the
 * activity's state to 3.
 */
package com.dralalio.app.android.ui.page.profile;

class ShowErrorRunnable implements Runnable {
    final UserInfoCallback owner;

    ShowErrorRunnable(UserInfoCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.setState(3);
    }
}
