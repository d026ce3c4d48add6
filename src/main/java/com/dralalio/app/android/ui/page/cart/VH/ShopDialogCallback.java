/*
 * Receives the SKU confirmed in GoodsShopDialog and sends it to the cart through addCardComplete.
 */
package com.dralalio.app.android.ui.page.cart.VH;

import android.view.View;

import com.dralalio.app.android.bean.OrderSKU;
import com.dralalio.app.android.ui.dialog.OnSkuConfirmListener;

import java.util.ArrayList;

class ShopDialogCallback implements OnSkuConfirmListener {
    final CartRecommendGoodsVH vh;

    ShopDialogCallback(CartRecommendGoodsVH vh) {
        this.vh = vh;
    }

    @Override
    public void onSkuConfirmed(OrderSKU orderSKU, View retView, int quantity, int count) {
        ArrayList<OrderSKU> mOrderSKUList = new ArrayList<OrderSKU>();
        // Only the confirmed SKU is sent. Its goodsId and count are not set here, unlike the
        // direct path in CartBuyClickListener.
        mOrderSKUList.add(orderSKU);
        vh.addCardComplete(mOrderSKUList);
    }
}
