/*
 * Wraps a CYZSGoodsItemLay for GoodsItemAdapter and sets it up once, at creation, from the
 * adapter's current source info, detail type and item width.
 */
package com.dralalio.app.android.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dralalio.app.android.widget.goodswidget.CYZSGoodsItemLay;

class GoodsItemViewHolder extends RecyclerView.ViewHolder {

    final GoodsItemAdapter adapter;
    CYZSGoodsItemLay itemLayout;

    public GoodsItemViewHolder(GoodsItemAdapter adapter, View layout) {
        super(layout);
        this.adapter = adapter;
        itemLayout = (CYZSGoodsItemLay) layout;

        // These values are read once here, so later changes on the adapter do not reach holders
        // that already exist.
        itemLayout.setSource(adapter.refType, adapter.refName);
        itemLayout.setSourceType(adapter.detailType);
        itemLayout.setImageWidth(adapter.itemWidth);
        itemLayout.setImageStyle(2);

    }
}
