/*
 * Handles the hot-search response for the activity. On failure it only logs the code. On data it
 * takes the first model of the list, uses it to set the search box hint, and fills the hot layout
 * from it.
 */
package com.dralalio.app.android.ui.page.search.shopGoods;

import android.text.TextUtils;

import com.dralalio.app.android.subscriber.ListModelSubscriber;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.ui.page.search.shopGoods.bean.SearchShopGoodsHotModel;
import com.dralalio.app.android.utils.LogUtil;

import java.util.List;

class HotSearchCallback extends ListModelSubscriber<SearchShopGoodsHotModel> {
    final SearchShopGoodsActivity activity;

    HotSearchCallback(SearchShopGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String code, String msg) {
        LogUtil.debug("loadError:" + code);
    }

    @Override
    public void onDataMessage(DataMessage message) {
        List hotModelList = message.dataList;
        // Null or empty data leaves the hint and the hot layout untouched; only element 0 is ever
        // used.
        if (hotModelList != null && hotModelList.size() > 0) {
            SearchShopGoodsHotModel hotModel = (SearchShopGoodsHotModel) hotModelList.get(0);
            // Falls back to a fixed hint when the server hint is null or empty.
            activity.inputLay.setHint(!TextUtils.isEmpty(hotModel.searchHint) ? hotModel.searchHint : "搜索店铺商品");
            activity.hotLay.bindModel(hotModel);
        }
    }
}
