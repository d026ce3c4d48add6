/*
 * Runs on the UI thread after an unfollow succeeds, switching the header's follow view to the
 * unfollowed state and showing a toast.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home;

import com.dralalio.app.android.utils.ImageLoadUtils;

class UnfollowTask implements Runnable {
    final ShopKeeperFollowCallback owner;

    UnfollowTask(ShopKeeperFollowCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.lay.updateFollowState(false);
        ImageLoadUtils.showToast("\u53d6\u6d88\u5173\u6ce8\uff0c\u5c06\u4e0d\u80fd\u770b\u5230\u8be5\u5356\u5bb6\u7684\u65b0\u52a8\u6001\u54e6");
    }
}
