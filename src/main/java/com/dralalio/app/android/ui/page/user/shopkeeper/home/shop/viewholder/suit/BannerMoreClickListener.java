/*
 * Handles a debounced tap on the banner's "more" area by opening the link in the holder's bound
 * data through the deep-link router, then records a click statistic.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.viewholder.suit;

import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class BannerMoreClickListener extends DebouncedClickListener {
    final ShopKeeperBannerSuitViewHolder holder;

    BannerMoreClickListener(ShopKeeperBannerSuitViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onDebouncedClick(View view) {

        // mData is read at tap time, so the link always comes from the data the holder was last
        // bound to.
        DeepLinkRouter.openUri(holder.mData.link,holder.mContext,true);
        StatisticsController.getInstance(AppContext.baseContext).statClickDefault(217,"7","");
    }
}
