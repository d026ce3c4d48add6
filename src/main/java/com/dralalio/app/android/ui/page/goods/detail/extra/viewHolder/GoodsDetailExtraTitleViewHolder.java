/*
 * Shows a section title as two texts, titleZh and titleEn from GoodsDetailExtraModel. The two
 * TextViews are looked up once in findView and filled on every bind.
 */
package com.dralalio.app.android.ui.page.goods.detail.extra.viewHolder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.goods.detail.bean.GoodsDetailExtraModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;

public class GoodsDetailExtraTitleViewHolder extends BaseViewHolder<GoodsDetailExtraModel> {
    private TextView mTitleZhTxt;
    private TextView mTitleEnTxt;

    public GoodsDetailExtraTitleViewHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, R.layout.holder_goods_detail_extra_title);
    }

    @Override
    public void findView(View view) {
        mTitleZhTxt = (TextView) view.findViewById(R.id.goods_detail_extra_title_zh_txt);
        mTitleEnTxt = (TextView) view.findViewById(R.id.goods_detail_extra_title_en_txt);
    }

    @Override
    public void bindTo(GoodsDetailExtraModel goodsDetailExtraModel, int position) {
        // Both texts are overwritten on each bind, so a recycled row does not keep the titles of
        // the item it showed before.
        mTitleZhTxt.setText(goodsDetailExtraModel.titleZh);
        mTitleEnTxt.setText(goodsDetailExtraModel.titleEn);
    }

}
