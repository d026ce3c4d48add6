package com.dralalio.app.android.widget;

/**
 * Told by {@link GoodsFilterTabLay} when a tab is tapped: 0 to 3 are sort types, 4 is the price
 * filter tab.
 */
public interface FilterTabCallback {
    void onTabSelected(int tabId);
}
