/*
 * Forwards a keyword chosen from the hot items to the hot layout's listener with category id -1,
 * which ShopKeywordSelectListener handles as a plain keyword search.
 */
package com.dralalio.app.android.ui.page.search.shopGoods;

import com.dralalio.app.android.listener.ResultCallback;

class HotKeywordForwarder implements ResultCallback<String> {
    final SearchShopGoodsHotLay hotLay;

    HotKeywordForwarder(SearchShopGoodsHotLay hotLay) {
        this.hotLay = hotLay;
    }

    @Override
    public void onResult(String result) {
        if (hotLay.listener != null) {
            hotLay.listener.onKeywordSelected(result,-1);
        }
    }
}
