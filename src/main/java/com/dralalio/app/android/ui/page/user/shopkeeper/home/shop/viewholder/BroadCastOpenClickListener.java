/*
 * Opens ShopKeeperBroadcastActivity for the user id held by the broadcast view holder when tapped;
 * nothing is reported to statistics.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.viewholder;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.broadcast.ShopKeeperBroadcastActivity;

class BroadCastOpenClickListener extends DebouncedClickListener{
    final ShopKeeperBroadCastViewHolder holder;

    BroadCastOpenClickListener(ShopKeeperBroadCastViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onDebouncedClick(View v) {
        // viewUserId is read from the holder at click time rather than captured when the listener
        // is built.
        ShopKeeperBroadcastActivity.launch(holder.mContext, holder.viewUserId);
    }
}
