/*
 * Shows one goods card in a CYZSGoodsItemLay built in code. The image width and the source
 * settings do not depend on the item, so they are set in findView. bindTo only hands over the
 * model's goods and a fresh callback.
 */
package com.dralalio.app.android.ui.page.goods.detail.extra.viewHolder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.ui.page.goods.detail.bean.GoodsDetailExtraModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.widget.goodswidget.CYZSGoodsItemLay;

public class GoodsDetailExtraGoodsViewHolder extends BaseViewHolder<GoodsDetailExtraModel> {
    private CYZSGoodsItemLay goodsItemLay;

    public GoodsDetailExtraGoodsViewHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, new CYZSGoodsItemLay(context));
    }

    @Override
    public void findView(View view) {
        goodsItemLay = (CYZSGoodsItemLay) view;
        // Two-column width. For example, a 1080px screen with home_brand_padding_end of 30px and
        // home_brand_item_goods_padding of 15px gives (1080 - 30) / 2 - 15 = 510px, using integer
        // division.
        goodsItemLay.setImageWidth((AppContext.mScreenWidth - mContext.getResources().getDimensionPixelSize(R.dimen.home_brand_padding_end))/2 - mContext.getResources().getDimensionPixelSize(R.dimen.home_brand_item_goods_padding));
        goodsItemLay.setSource(6, "");
        goodsItemLay.setSourceType(24);
    }

    @Override
    public void bindTo(GoodsDetailExtraModel goodsDetailExtraModel, int i) {
        CYZSGoods goods = goodsDetailExtraModel.goods;
        goodsItemLay.setGoods(goods);
        // A new RecommendGoodsCallback holding this holder is attached on each bind.
        goodsItemLay.setGoodsIdListener(new RecommendGoodsCallback(this));
    }

}
