package com.dralalio.app.android.ui.page.search.shopGoods;

import android.view.View;

import com.dralalio.app.android.click.SafeClickListener;

/**
 * Selects tab 3 first and only then notifies the listener, so the listener already sees the new
 * selection.
 */
class TabThreeClickListener extends SafeClickListener {

    final SearchTabLay tabLay;

    TabThreeClickListener(SearchTabLay tabLay) {
        this.tabLay = tabLay;
    }

    @Override
    public void onSafeClick(View v) {
        tabLay.selectTab(3);
        if (tabLay.listener != null) {
            tabLay.listener.onTabSelected(3);
        }
    }

}
