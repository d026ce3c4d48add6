/*
 * Callback taking the selected tab index and its center x, or 0.
 */
package com.dralalio.app.android.ui.page.newgoodsgroupbuy.adapter;

public interface TabSelectListener {
    void onTabSelected(int index, int center);
}
