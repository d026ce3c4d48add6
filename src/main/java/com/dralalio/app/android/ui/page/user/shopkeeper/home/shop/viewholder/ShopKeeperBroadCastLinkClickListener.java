package com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.viewholder;

import android.view.View;

import com.dralalio.app.android.listener.SafeClickListener;
import com.dralalio.app.android.utils.UriRouter;

/**
 * Opens the link on the holder's current data without sending any statistics event.
 */
class ShopKeeperBroadCastLinkClickListener extends SafeClickListener {
    final ShopKeeperBroadCastViewHolder holder;

    ShopKeeperBroadCastLinkClickListener(ShopKeeperBroadCastViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSafeClick(View v) {
        UriRouter.open(holder.mData.link, holder.mContext, true);
    }

}
