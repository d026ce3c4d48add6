/*
 * Reacts to a tap in the three-image banner layout by logging 179 with "3" and the bound banner
 * id, then routing to the model's link; its steps match BannerThreeClickListener line for line.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.viewholder;

import android.view.View;

import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.bean.ShopKeeperBannerModel;
import com.dralalio.app.android.utils.DeepLinkRouter;

class BannerThreeJumpClickListener extends DebouncedClickListener{
    final ShopKeeperBannerThreeViewHolder holder;
    final ShopKeeperBannerModel model;

    BannerThreeJumpClickListener(ShopKeeperBannerThreeViewHolder holder, ShopKeeperBannerModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onDebouncedClick(View v) {
        // String.valueOf converts the holder's bannerId into the text form that the statistics
        // call receives as its third argument.
        StatisticsController.getInstance(holder.mContext).statClickDefault(179, "3", String.valueOf(holder.mData.bannerId));

        DeepLinkRouter.openUri(model.link, holder.mContext, true);
    }
}
