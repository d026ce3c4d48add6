/*
 * Handles a debounced tap on a two-image banner: sends event 179 with code "2" and the holder's
 * banner id, then opens the model's link with DeepLinkRouter.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.viewholder;

import android.view.View;

import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.bean.ShopKeeperBannerModel;
import com.dralalio.app.android.utils.DeepLinkRouter;

class ShopKeeperBannerTwoClickListener extends DebouncedClickListener {
    final ShopKeeperBannerTwoViewHolder holder;
    final ShopKeeperBannerModel model;

    ShopKeeperBannerTwoClickListener(ShopKeeperBannerTwoViewHolder holder, ShopKeeperBannerModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onDebouncedClick(View v) {
        // The banner id comes from holder.mData, and the link comes from the model passed to the
        // constructor.
        StatisticsController.getInstance(holder.mContext).statClickDefault(179, "2", String.valueOf(holder.mData.bannerId));
        DeepLinkRouter.openUri(model.link, holder.mContext, true);
    }

}
