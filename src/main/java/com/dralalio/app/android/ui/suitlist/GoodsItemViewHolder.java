/*
 * Wraps a CYZSGoodsItemLay and configures it once, at creation, from the adapter's source, columns
 * and item width, with sold-out display on and image mode 1.
 */
package com.dralalio.app.android.ui.suitlist;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dralalio.app.android.widget.CYZSGoodsItemLay;

class GoodsItemViewHolder extends RecyclerView.ViewHolder {
    final GoodsListAdapter adapter;
    CYZSGoodsItemLay itemView;
    /**
     * Values are handed over here only, so later setSource or setColumns calls reach only holders
     * created afterwards.
     */
    public GoodsItemViewHolder(GoodsListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        itemView = (CYZSGoodsItemLay) view;
        itemView.setPosition(adapter.sourceId, adapter.sourceName);
        itemView.setColumns(adapter.columns);
        itemView.setItemWidth(adapter.itemWidth);
        itemView.setShowSoldOut(true);
        itemView.setImageMode(1);
    }
}
