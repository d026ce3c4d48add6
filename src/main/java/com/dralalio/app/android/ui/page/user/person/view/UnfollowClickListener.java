package com.dralalio.app.android.ui.page.user.person.view;

import android.view.View;

import com.dralalio.app.android.bean.CYZSUser;
import com.dralalio.app.android.listener.SafeClickListener;

/**
 * 未关注点击监听
 */
class UnfollowClickListener extends SafeClickListener {

    final PersonalHeadView headView;
    final CYZSUser user;

    UnfollowClickListener(PersonalHeadView headView, CYZSUser user) {
        this.headView = headView;
        this.user = user;
    }

    @Override
    public void onSafeClick(View view) {
        headView.openFollowList(user, false);
    }
}
