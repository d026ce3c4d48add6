/*
 * Debounced handler for the third tab. It selects tab 2 in the bar, then tells the bar's listener,
 * if one is set, that index 2 was chosen, even when that tab was already selected.
 */
package com.dralalio.app.android.ui.page.search.shopGoods;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class TabThirdClickListener extends DebouncedClickListener{
    final SearchTabLay tabLay;

    TabThirdClickListener(SearchTabLay tabLay) {
        this.tabLay = tabLay;
    }

    @Override
    public void onDebouncedClick(View v) {
        tabLay.selectTab(2);
        if (tabLay.tabSelectListener != null) {
            tabLay.tabSelectListener.onTabSelected(2);
        }
    }
}
