/*
 * Forwards a hot keyword from the hot layout to that layout's category listener, always passing -1
 * as the category id, and does nothing when no listener is set.
 */
package com.dralalio.app.android.ui.page.search.shopGoods;

import com.dralalio.app.android.click.ValueCallback2;

class HotKeywordListener implements ValueCallback2<String> {

    final SearchShopGoodsHotLay lay;

    HotKeywordListener(SearchShopGoodsHotLay lay) {
        this.lay = lay;
    }

    @Override
    public void onValue(String value) {
        if (lay.listener != null) {
            lay.listener.onCategoryClick(value, -1);
        }
    }

}
