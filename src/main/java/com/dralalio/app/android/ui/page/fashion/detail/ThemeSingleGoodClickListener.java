package com.dralalio.app.android.ui.page.fashion.detail;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.bean.ThemeSingleGood;
import com.dralalio.app.android.ui.page.goods.detail.GoodsDetailActivity;
import com.dralalio.app.android.utils.GoodsKeyBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Opens the goods detail screen for one ThemeSingleGood. It reads the adapter's context and
 * mediaId when the click happens, not when the listener is built.
 */
class ThemeSingleGoodClickListener implements View.OnClickListener {

    final FashionDetailAdapter2 adapter;
    final ThemeSingleGood good;

    ThemeSingleGoodClickListener(FashionDetailAdapter2 adapter, ThemeSingleGood good) {
        this.adapter = adapter;
        this.good = good;
    }

    /**
     * The enterGoods event is logged with goodsId before launch. The detail screen then gets a
     * one-entry list keyed by goodsId, source 12 and the current mediaId.
     */
    @Override
    @Instrumented
    public void onClick(View v) {
        // Instrumentation hook that pairs with @Instrumented and runs before the app's own
        // handling.
        VdsAgent.onClick(this, v);
        // A fresh map is built on each click, so events never share parameter maps.
        Map<String, String> map = new HashMap<>();
        map.put("goodsId", good.goodsId);
        EventStats.trackEventWithType("media", "", "enterGoods", "", map);
        // 商品详情页
        ArrayList<String> goodsList = new ArrayList<>();
        goodsList.add(GoodsKeyBuilder.joinKey(good.goodsId, 12, adapter.mediaId, ""));
        GoodsDetailActivity.startWithFrom(adapter.context, 0, goodsList, 0, 0);
    }
}
