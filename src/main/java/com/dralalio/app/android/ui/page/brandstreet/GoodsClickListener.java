/*
 * Opens the goods detail page when a goods cell is tapped. The single goods key is built from the
 * goods plus the adapter's source type and id, as last set through setSource. The detail screen
 * starts at index 0 of that one-key list, using the adapter's layout mode.
 */
package com.dralalio.app.android.ui.page.brandstreet;

import android.view.View;

import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.goods.detail.GoodsDetailActivity;
import com.dralalio.app.android.utils.GoodsKeyBuilder;

import java.util.ArrayList;

class GoodsClickListener extends DebouncedClickListener {

  final GoodsItemHolder holder;
  final CYZSGoods goods;

  GoodsClickListener(GoodsItemHolder holder, CYZSGoods goods) {
    this.holder = holder;
    this.goods = goods;
  }

  @Override public void onDebouncedClick(View v) {
    ArrayList<String> goodsKeys = new ArrayList<>();
    goodsKeys.add(
        GoodsKeyBuilder.buildGoodsKey(goods, holder.adapter.sourceType, holder.adapter.sourceId));
    GoodsDetailActivity.start(holder.adapter.context, 0, goodsKeys, holder.adapter.layoutMode);

  }
}
