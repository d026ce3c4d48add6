/*
 * Records a goods click: each instance is bound to one goods item, and on any result it reports
 * code 215 with the adapter's current statistics page id and that goods id, ignoring the result
 * string.
 */
package com.dralalio.app.android.ui.page.brandstreet;

import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.ResultCallback;

class GoodsClickCallback implements ResultCallback<String> {

    final BrandStreetGoodsAdapter adapter;
    final CYZSGoods goods;

    GoodsClickCallback(BrandStreetGoodsAdapter adapter, CYZSGoods goods) {
        this.adapter = adapter;
        this.goods = goods;
    }

    @Override
    public void onResult(String result) {
        StatisticsController.getInstance(adapter.context)
                .statClickDefault(215, adapter.statPageId,
                        goods.goodsId);
    }

}
