/*
 * On a debounced tap on a banner title, opens the link in holder.mData through DeepLinkRouter and
 * then logs a statistic picked by holder.mData.type.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.viewholder;

import android.view.View;

import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class ShopKeeperBannerTitleClickListener extends DebouncedClickListener {
    final ShopKeeperBannerTitleViewHolder holder;

    ShopKeeperBannerTitleClickListener(ShopKeeperBannerTitleViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onDebouncedClick(View v) {
        DeepLinkRouter.openUri(holder.mData.link, holder.mContext, true);
        // Same mapping as the goods listener: type 16 gives event 217 with "1", 17 gives 217 with
        // "2", 4 gives 179 with "4" and the banner id; other types log nothing.
        if (holder.mData.type == 16) {
            StatisticsController.getInstance(holder.mContext).statClickDefault(217, "1", "");
        } else if (holder.mData.type == 17) {
            StatisticsController.getInstance(holder.mContext).statClickDefault(217, "2", "");
        } else if (holder.mData.type == 4) {
            StatisticsController.getInstance(holder.mContext).statClickDefault(179, "4", String.valueOf(holder.mData.bannerId));
        }
    }

}
