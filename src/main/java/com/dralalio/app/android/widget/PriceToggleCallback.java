package com.dralalio.app.android.widget;

/**
 * Told by {@link GoodsPriceFilterLay} when its price order switch flips.
 */
public interface PriceToggleCallback {
    void onToggle(boolean priceAsc);
}
