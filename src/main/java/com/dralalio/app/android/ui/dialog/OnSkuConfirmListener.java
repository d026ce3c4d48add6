/*
 * Callback that receives the confirmed SKU together with a view and the chosen color and size
 * indices.
 */
package com.dralalio.app.android.ui.dialog;

import android.view.View;

import com.dralalio.app.android.bean.OrderSKU;

public interface OnSkuConfirmListener {
    void onSkuConfirmed(OrderSKU orderSKU, View view, int colorIndex, int sizeIndex);
}
