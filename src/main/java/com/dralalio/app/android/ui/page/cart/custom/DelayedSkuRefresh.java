/*
 * Restarts the limit countdown of a cart item for the sku captured at construction, passing true
 * to startLimitCountdown.
 */
package com.dralalio.app.android.ui.page.cart.custom;

import com.dralalio.app.android.bean.OrderSKU;

/**
 * Delayed execution to restart limit countdown for a sku.
 */
class DelayedSkuRefresh implements Runnable {
    final CartSkuItemView itemView;
    final OrderSKU sku;

    DelayedSkuRefresh(CartSkuItemView itemView, OrderSKU sku) {
        this.itemView = itemView;
        this.sku = sku;
    }

    @Override
    public void run() {
        itemView.startLimitCountdown(sku, true);
    }
}
