/*
 * Reacts to a link tap in the two-image banner by logging 179 with "2" and the bound banner id,
 * then routing to the model's link; it does the same steps as BannerTwoClickListener.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.viewholder;

import android.view.View;

import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.bean.ShopKeeperBannerModel;
import com.dralalio.app.android.utils.DeepLinkRouter;

class BannerTwoLinkClickListener extends DebouncedClickListener{
    final ShopKeeperBannerTwoViewHolder holder;
    final ShopKeeperBannerModel model;

    BannerTwoLinkClickListener(ShopKeeperBannerTwoViewHolder holder, ShopKeeperBannerModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onDebouncedClick(View v) {
        // If the holder is rebound before the tap, the reported id follows the new data while the
        // opened link stays with the captured model.
        StatisticsController.getInstance(holder.mContext).statClickDefault(179, "2", String.valueOf(holder.mData.bannerId));
        DeepLinkRouter.openUri(model.link, holder.mContext, true);
    }
}
