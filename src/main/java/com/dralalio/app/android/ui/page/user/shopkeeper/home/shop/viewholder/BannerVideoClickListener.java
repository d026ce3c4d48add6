/*
 * Handles a tap on a video banner by reporting 179 with "5" and the banner id, then starting
 * MediaPlayerActivity on the model's video link rather than routing a deep link.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.viewholder;

import android.view.View;

import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.activity.MediaPlayerActivity;
import com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.bean.ShopKeeperBannerModel;

class BannerVideoClickListener extends DebouncedClickListener{
    final ShopKeeperBannerVideoViewHolder holder;
    final ShopKeeperBannerModel model;

    BannerVideoClickListener(ShopKeeperBannerVideoViewHolder holder, ShopKeeperBannerModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onDebouncedClick(View v) {
        StatisticsController.getInstance(holder.mContext).statClickDefault(179, "5", String.valueOf(holder.mData.bannerId));
        // The model's videoLink is used instead of its link field, and an empty string is passed
        // as the third argument of launchWithFormat.
        MediaPlayerActivity.launchWithFormat(holder.mContext, model.videoLink, "");
    }
}
