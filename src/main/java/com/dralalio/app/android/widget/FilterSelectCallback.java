package com.dralalio.app.android.widget;

/**
 * Told by {@link GoodsPriceFilterLay} when the user confirms a price range (0 means no bound).
 */
public interface FilterSelectCallback {
    void onFilterSelected(int filterMin, int filterMax);
}
