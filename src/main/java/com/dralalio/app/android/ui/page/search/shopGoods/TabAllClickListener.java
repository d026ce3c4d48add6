/*
 * Debounced handler for the first tab. It selects tab 0 in the bar, then tells the bar's listener,
 * if one is set, that index 0 was chosen, even when that tab was already selected.
 */
package com.dralalio.app.android.ui.page.search.shopGoods;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class TabAllClickListener extends DebouncedClickListener {
    final SearchTabLay tabLay;

    TabAllClickListener(SearchTabLay tabLay) {
        this.tabLay = tabLay;
    }

    @Override
    public void onDebouncedClick(View v) {
        tabLay.selectTab(0);
        if (tabLay.tabSelectListener != null) {
            tabLay.tabSelectListener.onTabSelected(0);
        }
    }
}
