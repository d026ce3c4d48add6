/*
 * View holder that shows a promoted banner as a goods cell, reusing CYZSGoodsItemLay; GoodsAdapter
 * creates it for goods whose type is 1.
 */
package com.dralalio.app.android.ui.page.search.goods;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.bean.CYZSBanner;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.widget.goodswidget.CYZSGoodsItemLay;

class BannerHolder extends BaseViewHolder<CYZSBanner> {
    final GoodsAdapter goodsAdapter;
    private CYZSGoodsItemLay goodsItemLay;

    public BannerHolder(GoodsAdapter goodsAdapter, Context context, ViewGroup parent) {
        super(context, parent, new CYZSGoodsItemLay(context));
        this.goodsAdapter = goodsAdapter;
        this.goodsItemLay.setImageWidth(goodsAdapter.itemWidth);
        this.goodsItemLay.setShowSoldOut(true);
        this.goodsItemLay.setImageStyle(1);
    }

    @Override
    public void findView(View view) {
        // Runs inside the super constructor, before goodsAdapter is set; the constructor sets the
        // width and style 1, which every bind replaces by style 3. Banners show the sold-out state.
        this.goodsItemLay = (CYZSGoodsItemLay) view;
    }

    @Override
    public void bindTo(CYZSBanner t, int position) {
        // imageRatio is read from the adapter on every bind, so a ratio set through setImageRatio
        // reaches cells as they rebind.
        this.goodsItemLay.setImageRatio(this.goodsAdapter.imageRatio);
        this.goodsItemLay.setImageStyle(3);
        this.goodsItemLay.setBanner(t);
        // A fresh listener per bind keeps the click tied to the banner now shown after the holder
        // is recycled.
        this.goodsItemLay.setOnClickListener(new BannerClickListener(this, t));
        // Logged on every bind, so scrolling a banner back into view logs showGoods again.
        EventStats.trackEventWithType("search", "", "advertisement", "showGoods", null);
    }
}
