/*
 * Handles a debounced tap on a video banner by logging event 179 with code "5" and the holder's
 * banner id, then starting MediaPlayerActivity with the model's video link.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.viewholder;

import android.view.View;

import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.activity.MediaPlayerActivity;
import com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.bean.ShopKeeperBannerModel;

class ShopKeeperBannerVideoClickListener extends DebouncedClickListener {
    final ShopKeeperBannerVideoViewHolder holder;
    final ShopKeeperBannerModel model;

    ShopKeeperBannerVideoClickListener(ShopKeeperBannerVideoViewHolder holder, ShopKeeperBannerModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onDebouncedClick(View v) {
        StatisticsController.getInstance(holder.mContext).statClickDefault(179, "5", String.valueOf(holder.mData.bannerId));
        // The model's videoLink is used rather than its link, and an empty string is passed as the
        // third launch argument.
        MediaPlayerActivity.launchWithFormat(holder.mContext, model.videoLink, "");
    }

}
