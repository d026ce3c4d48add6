/*
 * Shows a loaded user: it clears the loading and error views, binds the user into the header, and
 * only then starts loading the page content for that user.
 */
package com.dralalio.app.android.ui.page.user.person;

import android.view.View;

import com.dralalio.app.android.bean.CYZSUser;

class ShowUserRunnable implements Runnable {
    final UserLoadCallback callback;
    final CYZSUser user;

    ShowUserRunnable(UserLoadCallback callback, CYZSUser user) {
        this.callback = callback;
        this.user = user;
    }

    @Override
    public void run() {
        callback.activity.hideLoading();
        callback.activity.badRequestView.setVisibility(View.GONE);
        callback.activity.headView.bindUser(user);
        callback.activity.loadPageData(user);
    }
}
