/*
 * Opens the detail page for a grid goods item. It builds a one-key list from the item, the
 * adapter's sortIndex and its keyword, and passes the adapter's sortType as the last argument of
 * GoodsDetailActivity.start.
 */
package com.dralalio.app.android.ui.adapter;

import android.view.View;

import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.goods.detail.GoodsDetailActivity;
import com.dralalio.app.android.utils.GoodsKeyBuilder;

import java.util.ArrayList;

class GridDetailClickListener extends DebouncedClickListener {


    final GridGoodsViewHolder holder;
    final CYZSGoods goods;


    GridDetailClickListener(GridGoodsViewHolder holder, CYZSGoods goods) {

        this.holder=holder;
        this.goods=goods;
    }
    @Override
    public void onDebouncedClick(View view) {
        // All adapter values are read through the holder when the tap happens.
        ArrayList<String> goodsKeys = new ArrayList<>();
        goodsKeys.add(GoodsKeyBuilder.buildGoodsKey(goods, this.holder.adapter.sortIndex, this.holder.adapter.keyword));
        GoodsDetailActivity.start(this.holder.adapter.context, 0, goodsKeys, this.holder.adapter.sortType);
    }
}
