/*
 * Deferred task that starts the limited-time countdown for the given SKU on the
 * OrderGoodsItemView, passing true as the second argument.
 */
package com.dralalio.app.android.widget;

class SkuRevealRunnable implements Runnable {

    final OrderGoodsItemView view;
    final com.dralalio.app.android.bean.OrderSKU sku;

    SkuRevealRunnable(com.dralalio.app.android.widget.OrderGoodsItemView view, com.dralalio.app.android.bean.OrderSKU sku) {
        this.view = view;
        this.sku = sku;
    }

    @Override
    public void run() {
        view.startLimitCountdown(sku, true);
    }
}
