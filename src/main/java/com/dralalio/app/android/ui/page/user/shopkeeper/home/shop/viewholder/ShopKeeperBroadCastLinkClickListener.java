/*
 * Opens the link held in the broadcast view holder's data through DeepLinkRouter on a debounced
 * tap, without logging any statistic.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.viewholder;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class ShopKeeperBroadCastLinkClickListener extends DebouncedClickListener {
    final ShopKeeperBroadCastViewHolder holder;

    ShopKeeperBroadCastLinkClickListener(ShopKeeperBroadCastViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onDebouncedClick(View v) {
        // The link is read at click time, so it follows whatever holder.mData holds then.
        DeepLinkRouter.openUri(holder.mData.link, holder.mContext, true);
    }

}
