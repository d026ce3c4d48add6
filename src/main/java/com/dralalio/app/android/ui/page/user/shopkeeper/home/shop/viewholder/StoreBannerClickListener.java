/*
 * Handles a tap on a store banner by reporting 241 with the link's collectionStoreUserId and the
 * tracking parameter, when that id is present, and then opening the link.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.viewholder;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class StoreBannerClickListener extends DebouncedClickListener{
    final ShopKeeperStoreBannerViewHolder holder;
    final String trackParam;

    StoreBannerClickListener(ShopKeeperStoreBannerViewHolder holder, String trackParam) {
        this.holder = holder;
        this.trackParam = trackParam;
    }

    @Override
    public void onDebouncedClick(View v) {
        // The parameter is pulled from the bound image's link, with 134 passed as the second
        // argument.
        String userId = DeepLinkRouter.getUriParam(holder.mData.link, 134, "collectionStoreUserId");
        // An empty or missing id skips only the report; the link below is opened in every case.
        if (!TextUtils.isEmpty(userId)) {
            StatisticsController.getInstance(holder.mContext).statClickDefault(241, userId, trackParam);
        }
        DeepLinkRouter.openUri(holder.mData.link, holder.mContext, true);
    }
}
