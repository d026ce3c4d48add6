/*
 * Shows one goods item of the image-text list in a CYZSGoodsItemLay created in code. findView
 * configures the widget once: the page's mediaId as source, sold-out display, a width that fits
 * two columns, and a FashionGoodsLinkClickListener. bindTo then pushes each new goods object into
 * the widget.
 */
package com.dralalio.app.android.ui.page.fashion.detail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.widget.goodswidget.CYZSGoodsItemLay;
import com.dralalio.common.util.ScreenUtils;

class FashionGoodsViewHolder extends BaseViewHolder<CYZSGoods> {

    /**
     * The goods last bound, which FashionGoodsLinkClickListener reads when it tracks a click.
     */
    CYZSGoods mData;
    final FashionImageTextAdapter adapter;
    private CYZSGoodsItemLay goodsItemLay;

    public FashionGoodsViewHolder(FashionImageTextAdapter fashionImageTextAdapter, Context context, ViewGroup viewGroup) {
        super(context, viewGroup, new CYZSGoodsItemLay(context));
        this.adapter = fashionImageTextAdapter;
    }

    @Override
    public void findView(View view) {
        this.goodsItemLay = (CYZSGoodsItemLay) view;
        this.goodsItemLay.setSource(12, this.adapter.mediaDetail.mediaId);
        // two items per row with a 5dp gap
        this.goodsItemLay.setImageWidth((AppContext.getScreenWidth() - ScreenUtils.dpToPx(5.0f)) / 2);
        this.goodsItemLay.setShowSoldOut(true);
        this.goodsItemLay.setImageStyle(1);
        this.goodsItemLay.setGoodsIdListener(new FashionGoodsLinkClickListener(this));
    }

    @Override
    public void bindTo(CYZSGoods goods, int position) {
        // Compared by identity, so rebinding the same object skips setGoods, while a different
        // object with equal content still refreshes the widget.
        if (this.mData != goods) {
            this.mData = goods;
            this.goodsItemLay.setGoods(this.mData);
        }
    }
}
