/*
 * Debounced click handler that asks the head view to open the follow list for this user, passing
 * false as the second argument.
 */
package com.dralalio.app.android.ui.page.user.person.view;

import android.view.View;

import com.dralalio.app.android.bean.CYZSUser;
import com.dralalio.app.android.listener.DebouncedClickListener;

/**
 * 未关注点击监听
 */
class UnfollowClickListener extends DebouncedClickListener {

    final PersonalHeadView headView;
    final CYZSUser user;

    UnfollowClickListener(PersonalHeadView headView, CYZSUser user) {
        this.headView = headView;
        this.user = user;
    }

    @Override
    public void onDebouncedClick(View view) {
        // The shared user object is passed as held, with its current follow flag.
        headView.openFollowList(user, false);
    }
}
