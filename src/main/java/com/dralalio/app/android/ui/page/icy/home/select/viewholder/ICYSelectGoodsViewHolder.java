/*
 * Binds one goods entry into a CYZSGoodsItemLay that is created in code. bindTo passes the ratio
 * stored by setImageRatio, so that setter must run before bindTo for the ratio to take effect.
 * When the layout reports a click, GoodsClickListener reads mData for the advertisement id.
 */
package com.dralalio.app.android.ui.page.icy.home.select.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.bean.CYZSImageRatio;
import com.dralalio.app.android.ui.page.icy.home.select.bean.ICYSelectGoodsModel;
import com.dralalio.app.android.ui.recyclerAdapter.CYZSExtraViewHolder;
import com.dralalio.app.android.widget.goodswidget.CYZSGoodsItemLay;

/**
 * 优选商品列表项
 */
public class ICYSelectGoodsViewHolder extends CYZSExtraViewHolder<ICYSelectGoodsModel, String> {

    /**
     * Read by GoodsClickListener when a click is reported, so it must hold the model that is
     * currently bound.
     */
    ICYSelectGoodsModel mData;

    private CYZSGoodsItemLay goodsItemLay;

    public ICYSelectGoodsViewHolder(Context context, ViewGroup parent) {
        super(context, parent, new CYZSGoodsItemLay(context));
    }

    @Override
    public void findView(View view) {
        goodsItemLay = (CYZSGoodsItemLay) view;
        goodsItemLay.setTextGravity(1);
    }

    private CYZSImageRatio aspectRatio;

    public void setImageRatio(CYZSImageRatio aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    @Override
    public void bindTo(ICYSelectGoodsModel model, int position, String statId) {
        // The same model instance is skipped, so a ratio changed after binding is not applied
        // until a different model is bound.
        if (mData != model) {
            mData = model;
            goodsItemLay.setSource(43, "2");
            goodsItemLay.setImageRatio(aspectRatio);
            goodsItemLay.setGoodsModel(mData);
            goodsItemLay.setGoodsIdListener(new GoodsClickListener(this, statId));
        }
    }
}
