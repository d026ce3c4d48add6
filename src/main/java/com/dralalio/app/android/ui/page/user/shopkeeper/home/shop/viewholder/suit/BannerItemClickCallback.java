/*
 * Handles taps on the shop-keeper banner pager. A tap on the page at the pager's current position
 * opens that suit's detail screen and records a click statistic, while a tap on any other page
 * only scrolls the pager to it.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.viewholder.suit;

import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSGSuitModel;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.ui.page.suit.detail.DPYXNewDetailActivity;
import com.dralalio.app.android.utils.SuitUtils;

class BannerItemClickCallback implements OnBannerItemClickListener {

    final ShopKeeperBannerSuitViewHolder holder;

    BannerItemClickCallback(ShopKeeperBannerSuitViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onItemClick(View v, int position) {
        // Only the page already at the current position opens details, so the first tap on a side
        // page just centers it.
        if (holder.mPager.getCurrentPosition() == position) {
            // The position is wrapped with modulo, so position 7 with 3 suits picks index 1. The
            // suits list must be non-empty for the modulo.
            CYZSGSuitModel suitModel = holder.mData.suits.get(position % holder.mData.suits.size());
            DPYXNewDetailActivity.startSingleSuit(holder.mContext, SuitUtils.toShoppingKey(suitModel, 0, ""));

            StatisticsController.getInstance(AppContext.baseContext).statClickDefault(217, "6", "");
        } else {
            holder.mPager.smoothScrollToPosition(position);
        }
    }
}
