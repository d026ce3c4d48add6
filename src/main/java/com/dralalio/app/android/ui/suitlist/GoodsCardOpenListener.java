/*
 * Opens the goods detail screen when a card's content is tapped, going through
 * DebouncedClickListener's onDebouncedClick.
 */
package com.dralalio.app.android.ui.suitlist;

import android.view.View;

import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.ui.page.goods.detail.GoodsDetailActivity;
import com.dralalio.app.android.utils.GoodsKeyBuilder;

import java.util.ArrayList;

class GoodsCardOpenListener extends DebouncedClickListener {
    final GoodsCardAdapter adapter;
    final CYZSGoods goods;

    GoodsCardOpenListener(GoodsCardAdapter adapter, CYZSGoods goods) {
        this.adapter = adapter;
        this.goods = goods;
    }

    @Override
    public void onDebouncedClick(View v) {
        // The list holds one key, built from the goods, cardMargin and sourceId. The detail screen
        // gets it with 0 and maxImages, then a click statistic with code 215 carries sourceName
        // and goodsId.
        ArrayList<String> keys = new ArrayList<>();
        keys.add(GoodsKeyBuilder.buildGoodsKey(goods, adapter.cardMargin, adapter.sourceId));
        GoodsDetailActivity.startForResultWithFrom(adapter.context, 0, keys, adapter.maxImages);
        StatisticsController.getInstance(adapter.context).statClickDefault(215, adapter.sourceName,
                goods.goodsId);
    }
}
