/*
 * Handles taps on a banner page. A tap on the pager's current page opens the single-suit detail
 * screen for the suit shown there and records a click statistic. A tap on any other page only
 * scrolls the pager to it. The pager, bound data and context are all read from the owning banner
 * view holder.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.viewholder.suit;

import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSGSuitModel;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.ui.page.suit.detail.DPYXNewDetailActivity;
import com.dralalio.app.android.utils.SuitUtils;

class BannerItemClickHandler implements OnBannerItemClickListener {
    final ShopKeeperBannerSuitViewHolder holder;

    BannerItemClickHandler(ShopKeeperBannerSuitViewHolder holder) {
        this.holder = holder;
    }

    @Override
   public void onItemClick(View view, int position) {

        if (holder.mPager.getCurrentPosition() == position) {
            // The adapter reports a virtual position in a repeated list, so the modulo maps it
            // back to a real suit; with 3 suits, position 1501 gives index 1501 % 3 = 1.
            CYZSGSuitModel model = holder.mData.suits.get(position % holder.mData.suits.size());
            DPYXNewDetailActivity.startSingleSuit(holder.mContext, SuitUtils.toShoppingKey(model, 0, ""));
            StatisticsController.getInstance(AppContext.baseContext).statClickDefault(217,"6","");

        }
        else {
            holder.mPager.smoothScrollToPosition(position);
        }
    }
}
