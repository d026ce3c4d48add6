package com.dralalio.app.android.widget;

import com.dralalio.app.android.bean.OrderSKU;

/**
 * Told by {@link CartSkuLayout} whenever the colour or size pick changes; sku is null until both
 * are picked, and imageUrl is the first image of the picked colour (null without one).
 */
public interface OnSkuSelectedListener {
    void onSkuSelected(OrderSKU sku, int colorIndex, int sizeIndex, String imageUrl);
}
