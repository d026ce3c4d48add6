package com.dralalio.app.android.ui.page.user.person;

import android.view.View;

import com.dralalio.app.android.bean.CYZSUser;

class UserLoadedRunnable implements Runnable {

    final UserLoadCallback parent;
    final CYZSUser user;

    UserLoadedRunnable(UserLoadCallback parent, CYZSUser user) {
        this.parent = parent;
        this.user = user;
    }

    @Override
    public void run() {
        parent.activity.hideLoading();
        parent.activity.errorView.setVisibility(View.GONE);
        parent.activity.contentView.setVisibility(View.VISIBLE);
        // The header is filled before bindTabs, which builds the rest of the page from the
        // same user.
        parent.activity.headView.bindUser(user);
        parent.activity.bindTabs(user);
    }
}
