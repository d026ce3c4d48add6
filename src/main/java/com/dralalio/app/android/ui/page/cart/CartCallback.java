/*
 * Receives cart loading events, the loaded SKU list with an empty flag, completion, and changes to
 * a single SKU.
 */
package com.dralalio.app.android.ui.page.cart;

import com.dralalio.app.android.bean.OrderSKU;

import java.util.List;

/**
 * Cart callback
 *
 */
public interface CartCallback {

    void onLoadStarted();
    void onLoadFailed();
    void onSkusLoaded(List<OrderSKU> skuList, boolean isEmpty);
    void onDone();
    void onSkuChanged(OrderSKU orderSku);
}
