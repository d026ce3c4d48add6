/*
 * Handles a tap on a single-image shop banner by reporting it to StatisticsController with 179,
 * "1" and the banner id, then opening the banner's link through DeepLinkRouter.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.viewholder;

import android.view.View;

import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.bean.ShopKeeperBannerModel;
import com.dralalio.app.android.utils.DeepLinkRouter;

class BannerSingleClickListener  extends DebouncedClickListener{
    final ShopKeeperBannerSingleViewHolder holder;
    final ShopKeeperBannerModel model;

    BannerSingleClickListener(ShopKeeperBannerSingleViewHolder holder, ShopKeeperBannerModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onDebouncedClick(View v) {
        // The id comes from the holder's currently bound data, read at click time, while the link
        // comes from the model fixed at construction, so the two are drawn from different objects.
        StatisticsController.getInstance(holder.mContext).statClickDefault(179, "1", String.valueOf(holder.mData.bannerId));
        DeepLinkRouter.openUri(model.link, holder.mContext, true);
    }
}
