/*
 * Records an analytics event when a recommended goods item is entered. onResult ignores its data
 * and sends a search/recommend/enterGoods event that carries the goods id and emptyGoods set to
 * "true".
 */
package com.dralalio.app.android.ui.page.search.goods;

import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.listener.ResultCallback;

import java.util.HashMap;

/**
 * 进入推荐商品时打点
 */
class GoodsEnterTracker implements ResultCallback<String> {

    final GoodsHolder outer;
    final CYZSGoods goods;

    GoodsEnterTracker(GoodsHolder goodsHolder, CYZSGoods goods) {
        outer = goodsHolder;
        this.goods = goods;
    }

    @Override
    public void onResult(String data) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("emptyGoods", "true");
        map.put("goodsId", goods.goodsId);
        EventStats.trackEventWithType("search", "recommend", "enterGoods", "", map);
    }
}
