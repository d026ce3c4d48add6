/*
 * Toggles following of the shop keeper shown in the header when the follow view is tapped. It
 * reads the header user's isFollowed flag to pick follow or unfollow, and passes the shared
 * callback that later updates that flag and the view.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home;

import android.view.View;

import com.dralalio.app.android.utils.FollowListener;
import com.dralalio.app.android.utils.FollowUtils;

class FollowClickListener implements View.OnClickListener {
    final ShopKeeperHeadLay lay;
    final FollowListener callback;

    FollowClickListener(ShopKeeperHeadLay lay, FollowListener callback) {
        this.lay = lay;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // The flag is only changed by the callback once a result arrives, so a second tap before
        // then sends the same request again.
        if (lay.user.isFollowed) {
            FollowUtils.unfollow(lay.activity, lay.user.userId, callback, false);
        } else {
            FollowUtils.follow(lay.activity, lay.user.userId, callback, false);
        }
    }
}
