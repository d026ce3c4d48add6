/*
 * A runnable that, when run, calls startCountdown on its SkuItemView with the stored SKU and true.
 */
package com.dralalio.app.android.widget;

import com.dralalio.app.android.bean.OrderSKU;

class SkuApplyRunnable implements Runnable {

    final SkuItemView itemView;
    final OrderSKU sku;

    SkuApplyRunnable(SkuItemView itemView, OrderSKU sku) {
        this.itemView = itemView;
        this.sku = sku;
    }

    @Override
    public void run() {
        itemView.startCountdown(sku, true);

    }
}
