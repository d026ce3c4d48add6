/*
 * Debounced click for tab index 0 that first updates the tab layout's selection, then notifies its
 * listener, if one is set, with the same index.
 */
package com.dralalio.app.android.ui.page.search.shopGoods;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class TabZeroClickListener extends DebouncedClickListener {

    final SearchTabLay tabLay;

    TabZeroClickListener(SearchTabLay tabLay) {
        this.tabLay = tabLay;
    }

    @Override
    public void onDebouncedClick(View v) {
        tabLay.selectTab(0);
        if (tabLay.listener != null) {
            tabLay.listener.onTabSelected(0);
        }
    }

}
