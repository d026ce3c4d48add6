/*
 * Holds a goods layout used for banner rows in the search list. findView sizes and styles that
 * layout, while SearchGoodsAdapter fills in the banner data in onBindViewHolder rather than
 * through bindTo.
 */
package com.dralalio.app.android.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.bean.CYZSBanner;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.widget.goodswidget.CYZSGoodsItemLay;

class BannerViewHolder extends BaseViewHolder<CYZSBanner> {

    final SearchGoodsAdapter adapter;
    CYZSGoodsItemLay goodsItemLay;

    public BannerViewHolder(SearchGoodsAdapter adapter,Context context, ViewGroup parent,View itemView) {
        super(context, parent,itemView);
        this.adapter=adapter;
    }

    @Override
    public void findView(View itemView) {

        // The item view itself is the goods layout, so the cast throws if any other view is passed
        // in.
        goodsItemLay=(CYZSGoodsItemLay)itemView;

        goodsItemLay.setImageWidth(adapter.itemWidth);
        goodsItemLay.setShowSoldOut(true);
        goodsItemLay.setImageStyle(1);


    }

    @Override
    public void bindTo(CYZSBanner o, int position) {

    }
}
