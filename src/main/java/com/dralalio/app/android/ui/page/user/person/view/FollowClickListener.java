/*
 * Debounced tap handler for the header's follow section. Passing true to openFollowList opens the
 * list of users this user follows, for the user captured at bind time.
 */
package com.dralalio.app.android.ui.page.user.person.view;

import android.view.View;

import com.dralalio.app.android.bean.CYZSUser;
import com.dralalio.app.android.listener.DebouncedClickListener;

class FollowClickListener extends DebouncedClickListener {
    final PersonalHeadView headView;
    final CYZSUser user;

    FollowClickListener(PersonalHeadView headView, CYZSUser user) {
        this.headView = headView;
        this.user = user;

    }

    @Override
    public void onDebouncedClick(View v) {
        headView.openFollowList(user, true);
    }
}
