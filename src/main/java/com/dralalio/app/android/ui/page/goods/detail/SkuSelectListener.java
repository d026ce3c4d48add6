/*
 * Passes a confirmed SKU and its view to the activity's onAddToCart. The buy status and cart-add
 * arguments are ignored.
 */
package com.dralalio.app.android.ui.page.goods.detail;

import android.view.View;

import com.dralalio.app.android.bean.OrderSKU;
import com.dralalio.app.android.ui.dialog.OnSkuConfirmListener;

class SkuSelectListener implements OnSkuConfirmListener {
    final GoodsDetailActivity activity;

    SkuSelectListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSkuConfirmed(OrderSKU skuInfo, View view, int buyStatus, int cartAdd) {
        activity.onAddToCart(skuInfo, view);
    }
}
