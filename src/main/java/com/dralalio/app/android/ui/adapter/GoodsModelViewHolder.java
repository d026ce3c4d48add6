/*
 * Wraps a CYZSGoodsItemLay and configures it once at creation from the adapter's sortType,
 * keyword, sortIndex and itemWidth; holders that already exist don't see later changes to those
 * fields.
 */
package com.dralalio.app.android.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dralalio.app.android.widget.goodswidget.CYZSGoodsItemLay;

class GoodsModelViewHolder extends RecyclerView.ViewHolder {

    final GoodsModelAdapter adapter;
    CYZSGoodsItemLay goodsItemLay;

    public GoodsModelViewHolder(GoodsModelAdapter adapter,View itemView) {
        super(itemView);

        this.adapter=adapter;

        goodsItemLay=(CYZSGoodsItemLay)itemView;
        goodsItemLay.setSource(adapter.sortType,adapter.keyword);
        goodsItemLay.setSourceType(adapter.sortIndex);
        goodsItemLay.setImageWidth(adapter.itemWidth);
        goodsItemLay.setImageStyle(1);

    }
}
