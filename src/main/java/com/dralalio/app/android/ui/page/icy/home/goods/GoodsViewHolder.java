package com.dralalio.app.android.ui.page.icy.home.goods;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dralalio.app.android.widget.goodswidget.CYZSGoodsItemLay;

/**
 * Source, width and image style are applied once at creation. Later changes on the adapter reach
 * only new holders.
 */
class GoodsViewHolder extends RecyclerView.ViewHolder {
    final GoodsAdapter adapter;
    CYZSGoodsItemLay goodsView;

    public GoodsViewHolder(GoodsAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        goodsView = (CYZSGoodsItemLay) itemView;
        goodsView.setSource(adapter.sourceType, adapter.sourceName);
        goodsView.setImageWidth(adapter.itemWidth);
        goodsView.setImageStyle(1);
    }
}
