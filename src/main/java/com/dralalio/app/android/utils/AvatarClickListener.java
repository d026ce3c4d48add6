/*
 * Debounced click on a broadcast's avatar that opens the poster's personal page. It uses the
 * holder's context together with the avatar link, user id and user type of the broadcast captured
 * when the listener was built.
 */
package com.dralalio.app.android.utils;

import android.view.View;

import com.dralalio.app.android.bean.ShopkeeperBroadcast;
import com.dralalio.app.android.listener.DebouncedClickListener;

class AvatarClickListener extends DebouncedClickListener
{

    final BroadcastViewHolder holder;
    final ShopkeeperBroadcast broadcast;

    AvatarClickListener(BroadcastViewHolder broadcastviewholder, ShopkeeperBroadcast shopkeeperbroadcast)
    {
        holder = broadcastviewholder;
        broadcast = shopkeeperbroadcast;
    }

    @Override
    public void onDebouncedClick(View view)
    {
        ProfileNavigator.openPersonalPage(holder.context, broadcast.avatarLink, broadcast.userId, 0, false, broadcast.userType);
    }
}
