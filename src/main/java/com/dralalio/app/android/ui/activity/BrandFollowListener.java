/*
 * Keeps the isFollowed flag on the brand groupon's user in step with follow and unfollow results,
 * so later reads of the flag match the latest action.
 */
package com.dralalio.app.android.ui.activity;

import com.dralalio.app.android.utils.FollowActionListener;

class BrandFollowListener
    implements FollowActionListener {

    final BrandDetailActivity activity;

    BrandFollowListener(BrandDetailActivity branddetailactivity) {
        activity = branddetailactivity;
    }

    @Override
    public void onFollowed() {
        activity.brandGroupon.userinfo.isFollowed = true;
    }

    @Override
    public void onUnfollowed() {
        activity.brandGroupon.userinfo.isFollowed = false;
    }
}
