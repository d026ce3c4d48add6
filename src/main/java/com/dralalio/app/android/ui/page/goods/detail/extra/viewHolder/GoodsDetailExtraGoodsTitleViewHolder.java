/*
 * Shows a fixed layout inflated by the base class; findView and bindTo are both empty, so the
 * model is never read.
 */
package com.dralalio.app.android.ui.page.goods.detail.extra.viewHolder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.goods.detail.bean.GoodsDetailExtraModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;

public class GoodsDetailExtraGoodsTitleViewHolder extends BaseViewHolder<GoodsDetailExtraModel> {

    public GoodsDetailExtraGoodsTitleViewHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, R.layout.holder_goods_detail_extra_goods_title);
    }

    @Override
    public void findView(View view) {

    }

    @Override
    public void bindTo(GoodsDetailExtraModel goodsDetailExtraModel, int position) {

    }
}
