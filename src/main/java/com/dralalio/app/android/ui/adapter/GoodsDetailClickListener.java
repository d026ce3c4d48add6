/*
 * Opens the goods detail page for one item from a GoodsAdapter row. It builds a one-key list from
 * the item, the adapter's iconSize and its keyword, then logs a statistics click with the search
 * keyword and goods id.
 */
package com.dralalio.app.android.ui.adapter;

import android.view.View;

import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.goods.detail.GoodsDetailActivity;
import com.dralalio.app.android.utils.GoodsKeyBuilder;

import java.util.ArrayList;

class GoodsDetailClickListener extends DebouncedClickListener {
    final GoodsAdapter adapter;
    final CYZSGoods goods;

    GoodsDetailClickListener(GoodsAdapter adapter, CYZSGoods goods) {
        this.adapter = adapter;
        this.goods = goods;
    }

    @Override
    public void onDebouncedClick(View view) {
        ArrayList<String> goodsKeys = new ArrayList<>();
        goodsKeys.add(GoodsKeyBuilder.buildGoodsKey(this.goods, this.adapter.iconSize, this.adapter.keyword));

        // Context and imageRadius are read from the adapter when the tap happens, not when the row
        // was bound.
        GoodsDetailActivity.start(this.adapter.context, 0, goodsKeys, this.adapter.imageRadius);
        StatisticsController.getInstance(this.adapter.context).statClickDefault(215, this.adapter.searchKeyword, this.goods.goodsId);
    }
}
