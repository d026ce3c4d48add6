/*
 * On a debounced tap, launches ShopKeeperBroadcastActivity for the user id stored on the broadcast
 * view holder, read when the tap happens.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.viewholder;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.broadcast.ShopKeeperBroadcastActivity;

class ShopKeeperBroadCastUserClickListener extends DebouncedClickListener {
    final ShopKeeperBroadCastViewHolder holder;

    ShopKeeperBroadCastUserClickListener(ShopKeeperBroadCastViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onDebouncedClick(View v) {
        // viewUserId is a field of the holder itself, not part of holder.mData.
        ShopKeeperBroadcastActivity.launch(holder.mContext, holder.viewUserId);
    }

}
