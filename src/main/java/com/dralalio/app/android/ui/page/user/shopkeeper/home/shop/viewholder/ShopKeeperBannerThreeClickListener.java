/*
 * Handles a debounced tap on one image of a three-image banner by logging event 179 with code "3"
 * and the holder's banner id, then opening that image's model link.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.viewholder;

import android.view.View;

import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.bean.ShopKeeperBannerModel;
import com.dralalio.app.android.utils.DeepLinkRouter;

class ShopKeeperBannerThreeClickListener extends DebouncedClickListener {
    final ShopKeeperBannerThreeViewHolder holder;
    final ShopKeeperBannerModel model;

    ShopKeeperBannerThreeClickListener(ShopKeeperBannerThreeViewHolder holder, ShopKeeperBannerModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onDebouncedClick(View v) {
        // The banner id is read from the holder's data, while the link comes from the model passed
        // in at construction.
        StatisticsController.getInstance(holder.mContext).statClickDefault(179, "3", String.valueOf(holder.mData.bannerId));
        DeepLinkRouter.openUri(model.link, holder.mContext, true);
    }

}
