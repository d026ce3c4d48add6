/*
 * On a debounced tap on a store banner, reads the collectionStoreUserId parameter from the banner
 * link, logs event 241 with it and the extra string when it is present, and then opens the link.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.viewholder;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.common.util.StringUtils;
import com.dralalio.app.android.utils.DeepLinkRouter;

class ShopKeeperStoreBannerClickListener extends DebouncedClickListener {
    final ShopKeeperStoreBannerViewHolder holder;
    final String extra;

    ShopKeeperStoreBannerClickListener(ShopKeeperStoreBannerViewHolder holder, String extra) {
        this.holder = holder;
        this.extra = extra;
    }

    @Override
    public void onDebouncedClick(View v) {
        String userId = DeepLinkRouter.getUriParam(holder.mData.link, 134, "collectionStoreUserId");
        // With a null or empty user id no statistic is sent, but the link below is still opened.
        if (!TextUtils.isEmpty(userId)) {
            StatisticsController.getInstance(holder.mContext).statClickDefault(241, userId, extra);
        }
        DeepLinkRouter.openUri(holder.mData.link, holder.mContext, true);
    }

}
