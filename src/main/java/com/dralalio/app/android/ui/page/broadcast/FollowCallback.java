/*
 * Keeps a post's follow flag, and the flag of every other post by the same author in the adapter,
 * up to date when the follow button reports a follow or an unfollow.
 */
package com.dralalio.app.android.ui.page.broadcast;

import com.dralalio.app.android.bean.ShopkeeperBroadcast;
import com.dralalio.app.android.utils.FollowActionListener;

/*
 * 关注、取消关注时的回调处理器
 */
class FollowCallback implements FollowActionListener {

    final ShopkeeperBroadcastAdapter adapter;
    final ShopkeeperBroadcast broadcast;

    FollowCallback(ShopkeeperBroadcastAdapter adapter, ShopkeeperBroadcast broadcast) {
        this.adapter = adapter;
        this.broadcast = broadcast;
    }

    @Override
    public void onFollowed() {
        broadcast.isFollowed = true;
        // The adapter is not redrawn here; the change shows the next time rows are bound.
        adapter.updateFollowState(broadcast.userId, true);
    }

    @Override
    public void onUnfollowed() {
        broadcast.isFollowed = false;
        adapter.updateFollowState(broadcast.userId, false);
    }
}
