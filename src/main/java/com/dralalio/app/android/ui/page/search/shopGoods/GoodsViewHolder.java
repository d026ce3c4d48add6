/*
 * Holds one goods item view and sets its source, source type and image width once, from the
 * adapter's fields as they are when the holder is created; later changes to those fields reach
 * only new holders.
 */
package com.dralalio.app.android.ui.page.search.shopGoods;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dralalio.app.android.widget.goodswidget.CYZSGoodsItemLay;

class GoodsViewHolder extends RecyclerView.ViewHolder {

    CYZSGoodsItemLay goodsItemView;
    final GoodsAdapter adapter;

    public GoodsViewHolder(GoodsAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        goodsItemView = (CYZSGoodsItemLay) itemView;
        goodsItemView.setSource(adapter.filterId, adapter.filterName);
        goodsItemView.setSourceType(adapter.padding);
        goodsItemView.setImageWidth(adapter.itemWidth);
    }
}
