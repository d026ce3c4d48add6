/*
 * Opens the link of the holder's bound broadcast data through DeepLinkRouter when tapped, without
 * sending any statistics.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.viewholder;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class BroadCastLinkClickListener extends DebouncedClickListener{
    final ShopKeeperBroadCastViewHolder holder;

    BroadCastLinkClickListener(ShopKeeperBroadCastViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onDebouncedClick(View v) {
        // The link is read from holder.mData at click time, so it follows the holder's latest
        // binding.
        DeepLinkRouter.openUri(holder.mData.link, holder.mContext, true);
    }
}
