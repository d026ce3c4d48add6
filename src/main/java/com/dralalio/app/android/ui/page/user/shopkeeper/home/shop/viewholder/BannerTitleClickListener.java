/*
 * Opens the link of the item bound to a banner title, then reports the click in one of three ways
 * chosen by the item's type.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.viewholder;

import android.view.View;

import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class BannerTitleClickListener extends DebouncedClickListener{
    final ShopKeeperBannerTitleViewHolder holder;

    BannerTitleClickListener(ShopKeeperBannerTitleViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Unlike the banner image listeners, navigation happens before the report here, and both
        // link and type come from the holder's bound data at click time.
        DeepLinkRouter.openUri(holder.mData.link, holder.mContext, true);
        // Type 16 sends 217 with "1", type 17 sends 217 with "2", and type 4 sends 179 with "4"
        // plus the banner id; any other type opens the link and reports nothing.
        if (holder.mData.type == 16) {
            StatisticsController.getInstance(holder.mContext).statClickDefault(217, "1", "");
        } else if (holder.mData.type == 17) {
            StatisticsController.getInstance(holder.mContext).statClickDefault(217, "2", "");
        } else if (holder.mData.type == 4) {
            StatisticsController.getInstance(holder.mContext).statClickDefault(179, "4", String.valueOf(holder.mData.bannerId));
        }
    }
}
