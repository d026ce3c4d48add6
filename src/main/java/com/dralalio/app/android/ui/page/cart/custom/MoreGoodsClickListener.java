/*
 * Handles the footer's more-goods click: logs a cart event, then opens the group's link through
 * DeepLinkRouter.
 */
package com.dralalio.app.android.ui.page.cart.custom;

import android.view.View;

import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

/**
 * Listener for the "more goods" click in footer.
 */
class MoreGoodsClickListener extends DebouncedClickListener {
    final CartSkuUserItemView itemView;

    MoreGoodsClickListener(CartSkuUserItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void onDebouncedClick(View view) {
        // linkType 1 logs addMoreGoodsClick and any other value viewMoreGoodsClick; the event is
        // sent before navigation.
        EventStats.trackEventWithType("", "", "cart", itemView.skuData.linkType == 1 ? "addMoreGoodsClick" : "viewMoreGoodsClick", null);
        DeepLinkRouter.openUri(itemView.skuData.link, itemView.getContext(), false);
    }
}
