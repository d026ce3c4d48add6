/*
 * Applies follow-state broadcasts to ShopKeeperBroadcastActivity's list. For the
 * "cyzs_follow_user" action, it sets the follow flag on every loaded post by the given user and
 * redraws the adapter.
 */
package com.dralalio.app.android.ui.page.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dralalio.app.android.bean.ShopkeeperBroadcast;

import java.util.List;

/**
 * type: ShopKeeperBroadcastActivity 关注状态变更广播接收器
 */
class FollowReceiver extends BroadcastReceiver {


    final ShopKeeperBroadcastActivity activity;
    FollowReceiver(ShopKeeperBroadcastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (TextUtils.equals("cyzs_follow_user", intent.getAction())) {
            // With no adapter or no rows there is nothing to update.
            if (activity.adapter == null || activity.adapter.isDataEmpty()) {
                return;
            }
            // A missing follow extra counts as an unfollow; a missing user id matches only posts
            // whose user id is also null.
            boolean isFollow = intent.getBooleanExtra("follow_is_follow", false);
            String userId = intent.getStringExtra("follow_user_id");
            // Updates the posts in the loader's dataList, then asks the adapter to redraw.
            List<ShopkeeperBroadcast> broadcasts = activity.loader.dataList;
            for (int i = 0; i < broadcasts.size(); i++) {
                ShopkeeperBroadcast broadcast = broadcasts.get(i);
                if (TextUtils.equals(broadcast.userId, userId)) {
                    broadcast.isFollowed = isFollow;
                }
            }
            activity.adapter.notifyDataSetChanged();
        }
    }
}
