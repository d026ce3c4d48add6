/*
 * Opens the goods detail page when a goods list item's detail area is tapped, with clicks
 * debounced by the base listener.
 */
package com.dralalio.app.android.ui.adapter;

import android.view.View;

import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.goods.detail.GoodsDetailActivity;
import com.dralalio.app.android.utils.GoodsKeyBuilder;

import java.util.ArrayList;

/**
 * 点击 详情区域
 */
class GoodsListDetailClickListener extends DebouncedClickListener {

    final GoodsListAdapter adapter;
    final CYZSGoods goods;

    GoodsListDetailClickListener(GoodsListAdapter adapter, CYZSGoods goods) {
        this.adapter = adapter;
        this.goods = goods;
    }

    @Override
    public void onDebouncedClick(View v) {
        ArrayList<String> goodsIdList = new ArrayList<>();
        // The detail page takes a list of goods keys; here the list holds one key, built from this
        // goods item and the adapter's current reference type and name.
        goodsIdList.add(GoodsKeyBuilder.buildGoodsKey(goods, adapter.refType, adapter.refName));
        // The adapter's context and detail type are read at click time, so changes to the adapter
        // after binding are picked up.
        GoodsDetailActivity.start(adapter.context, 0, goodsIdList, adapter.detailType);
    }
}
