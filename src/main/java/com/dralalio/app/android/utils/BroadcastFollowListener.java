/*
 * Keeps a broadcast's follow state in step with its follow button. Each callback updates the
 * in-memory isFollowed flag and the flag that StringUtils.isBitSet(socialShowType, 1) tests, then
 * writes both to ShopkeeperBroadcastStore under the poster's user id.
 */
package com.dralalio.app.android.utils;

import com.dralalio.app.android.bean.ShopkeeperBroadcast;
import com.dralalio.app.android.db.ShopkeeperBroadcastStore;
import com.dralalio.common.util.StringUtils;

class BroadcastFollowListener
    implements FollowActionListener
{

    final BroadcastViewHolder holder;
    final ShopkeeperBroadcast broadcast;

    BroadcastFollowListener(BroadcastViewHolder broadcastviewholder, ShopkeeperBroadcast shopkeeperbroadcast)
    {
        holder = broadcastviewholder;
        broadcast = shopkeeperbroadcast;
    }

    @Override
    public void onFollowed()
    {
        broadcast.isFollowed = true;
        // Adding 1 only while the flag tests clear, and subtracting 1 only while it tests set,
        // means a repeated follow or unfollow event leaves socialShowType unchanged.
        if(!StringUtils.isBitSet(broadcast.socialShowType, 1))
            broadcast.socialShowType = 1 + broadcast.socialShowType;
        ShopkeeperBroadcastStore.updateFollowState(broadcast.userId, true, broadcast.socialShowType);
    }

    @Override
    public void onUnfollowed()
    {
        broadcast.isFollowed = false;
        if(StringUtils.isBitSet(broadcast.socialShowType, 1))
            broadcast.socialShowType = -1 + broadcast.socialShowType;
        ShopkeeperBroadcastStore.updateFollowState(broadcast.userId, false, broadcast.socialShowType);
    }
}
