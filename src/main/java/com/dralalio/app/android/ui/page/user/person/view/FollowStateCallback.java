/*
 * Keeps the shared user object's follow flag in step with follow actions: a follow sets it true
 * and an unfollow sets it false.
 */
package com.dralalio.app.android.ui.page.user.person.view;

import com.dralalio.app.android.bean.CYZSUser;
import com.dralalio.app.android.utils.FollowActionListener;

/**
 * 关注状态改变回调
 */
class FollowStateCallback implements FollowActionListener {

    final PersonalHeadView headView;
    final CYZSUser user;

    FollowStateCallback(PersonalHeadView headView, CYZSUser user) {
        this.headView = headView;
        this.user = user;
    }

    @Override
    public void onFollowed() {
        // Only the model changes here; no view is redrawn.
        user.isFollowed = true;
    }

    @Override
    public void onUnfollowed() {
        user.isFollowed = false;
    }
}
