/*
 * Debounced click handler that opens GoodsDetailActivity for one goods item. It builds a single
 * goods key from the item, the constant 12 and the adapter's sourceTag; FashionDetailLoadCallback
 * sets that tag to the media id for type 64. It then starts the detail screen on index 0 of that
 * one-element list.
 */
package com.dralalio.app.android.ui.page.fashion.detail;

import android.view.View;

import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.goods.detail.GoodsDetailActivity;
import com.dralalio.app.android.utils.GoodsKeyBuilder;

import java.util.ArrayList;

class GoodsClickListener3 extends DebouncedClickListener {
    final FashionDetailAdapter adapter;
    final CYZSGoods goods;

    GoodsClickListener3(FashionDetailAdapter fashionDetailAdapter, CYZSGoods goods) {
        this.adapter = fashionDetailAdapter;
        this.goods = goods;
    }

    @Override
    public void onDebouncedClick(View v) {
        ArrayList<String> goodsKeys = new ArrayList<>();
        goodsKeys.add(GoodsKeyBuilder.buildGoodsKey(this.goods, 12, this.adapter.sourceTag));
        GoodsDetailActivity.startWithFrom(this.adapter.context, 0, goodsKeys, 0, 0);
    }
}
