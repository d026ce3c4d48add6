/*
 * Click handler for the shop row in the grid header; it opens the shop's avatarLink and logs a
 * clickShop event, but only when the adapter has shop info with a non-empty link.
 */
package com.dralalio.app.android.ui.page.search.goods;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;
import com.dralalio.app.android.EventStats;

class ShopClickListener extends DebouncedClickListener {
    final ShopHeaderHolder holder;

    ShopClickListener(ShopHeaderHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onDebouncedClick(View v) {
        // shopInfo is read at click time, so a setShopInfo after binding still takes effect here.
        if (this.holder.goodsAdapter.shopInfo != null && !TextUtils.isEmpty(this.holder.goodsAdapter.shopInfo.avatarLink)) {
            DeepLinkRouter.openUri(this.holder.goodsAdapter.shopInfo.avatarLink, this.holder.mContext, true);
            EventStats.trackEventWithType("search", "", "advertisement", "clickShop", null);
        }
    }
}
