/*
 * Keeps a recommended user's isFollowed flag in step with follow and unfollow results, so a later
 * bind passes the current state to the follow button.
 */
package com.dralalio.app.android.adapter;

import com.dralalio.app.android.bean.CYZSUser;
import com.dralalio.app.android.utils.FollowActionListener;

class FollowCallback2 implements FollowActionListener {
    final RecommendUserAdapter2 adapter;
    final CYZSUser.RecommendUser user;

    FollowCallback2(RecommendUserAdapter2 adapter, CYZSUser.RecommendUser user) {

        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onFollowed() {
        user.isFollowed = true;
    }

    @Override
    public void onUnfollowed() {
        user.isFollowed = false;
    }
}
