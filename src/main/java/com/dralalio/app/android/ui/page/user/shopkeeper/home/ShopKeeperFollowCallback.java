/*
 * Receives follow and unfollow results and records the new state in the header's user object at
 * once. It then posts a task to the UI thread that redraws the follow view and shows a toast.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home;

import com.dralalio.app.android.utils.FollowListener;

class ShopKeeperFollowCallback implements FollowListener {
    final ShopKeeperHeadLay lay;

    ShopKeeperFollowCallback(ShopKeeperHeadLay lay) {
        this.lay = lay;
    }

    @Override
    public void onFollowed() {
        lay.user.isFollowed = true;
        lay.activity.runOnUiThread(new FollowSuccessTask(this));
    }

    @Override
    public void onUnfollowed() {
        lay.user.isFollowed = false;
        lay.activity.runOnUiThread(new UnfollowTask(this));
    }
}
