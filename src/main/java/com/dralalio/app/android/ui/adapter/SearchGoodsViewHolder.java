/*
 * Wraps a CYZSGoodsItemLay and configures it at creation from the adapter's sortType, sortKey,
 * imageRadius and itemWidth, with sold-out display on. SearchGoodsAdapter fills it per item in
 * onBindViewHolder.
 */
package com.dralalio.app.android.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dralalio.app.android.widget.goodswidget.CYZSGoodsItemLay;

class SearchGoodsViewHolder extends RecyclerView.ViewHolder {

    final SearchGoodsAdapter adapter;
    CYZSGoodsItemLay goodsItemLay;

    public SearchGoodsViewHolder(SearchGoodsAdapter adapter,View itemView) {
        super(itemView);

        this.adapter=adapter;


        goodsItemLay=(CYZSGoodsItemLay)itemView;
        goodsItemLay.setSource(adapter.sortType,adapter.sortKey);
        goodsItemLay.setSourceType(adapter.imageRadius);
        goodsItemLay.setImageWidth(adapter.itemWidth);
        goodsItemLay.setShowSoldOut(true);
        goodsItemLay.setImageStyle(1);

    }
}
