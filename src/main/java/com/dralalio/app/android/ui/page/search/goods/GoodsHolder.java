/*
 * View holder for a normal goods cell in the search grid, configured once from the adapter's width
 * and source values and rebound with each goods item and the adapter's current image ratio.
 */
package com.dralalio.app.android.ui.page.search.goods;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.widget.goodswidget.CYZSGoodsItemLay;

class GoodsHolder extends BaseViewHolder<CYZSGoods> {
    private CYZSGoodsItemLay goodsItemLay;
    final GoodsAdapter goodsAdapter;

    public GoodsHolder(GoodsAdapter goodsAdapter, Context context, ViewGroup parent) {
        super(context, parent, new CYZSGoodsItemLay(context));
        this.goodsAdapter = goodsAdapter;
        // Source values are copied at creation, so a later setSource on the adapter reaches only
        // holders created afterward.
        this.goodsItemLay.setSource(goodsAdapter.sourceType, goodsAdapter.sourceName);
        this.goodsItemLay.setSourceType(0);
        this.goodsItemLay.setImageWidth(goodsAdapter.itemWidth);
        this.goodsItemLay.setShowSoldOut(false);
    }

    @Override
    public void findView(View view) {
        // Runs inside the super constructor, before goodsAdapter is set; the constructor does the
        // rest of the setup.
        this.goodsItemLay = (CYZSGoodsItemLay) view;
    }

    @Override
    public void bindTo(CYZSGoods t, int position) {
        this.goodsItemLay.setGoods(t);
        this.goodsItemLay.setImageRatio(this.goodsAdapter.imageRatio);
        // A new tracker per bind keeps it tied to the goods now shown in this recycled cell.
        this.goodsItemLay.setGoodsIdListener(new GoodsEnterTracker(this, t));
    }
}
