/*
 * Wraps a goods row whose inflated root is itself a WorkDetailGoodsItemView, so WorkDetailAdapter
 * can set a listener and bind the model through the cast field.
 */
package com.dralalio.app.android.ui.page.stylist.workdetail.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dralalio.app.android.ui.page.stylist.view.workdetail.WorkDetailGoodsItemView;

/**
 *
 * 类说明：商品ViewHolder
 */
class GoodsItemViewHolder extends RecyclerView.ViewHolder {

    final WorkDetailAdapter adapter;

    public WorkDetailGoodsItemView goodsView;

    public GoodsItemViewHolder(WorkDetailAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        goodsView = (WorkDetailGoodsItemView) itemView;
    }

}
