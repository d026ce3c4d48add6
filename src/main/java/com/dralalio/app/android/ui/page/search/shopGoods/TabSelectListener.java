/*
 * Callback receiving the index, 0 to 3, of the tab the user tapped.
 */
package com.dralalio.app.android.ui.page.search.shopGoods;

public interface TabSelectListener {
    void onTabSelected(int index);
}
