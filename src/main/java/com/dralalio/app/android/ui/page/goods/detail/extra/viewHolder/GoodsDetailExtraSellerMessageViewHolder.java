/*
 * Shows GoodsDetailExtraModel.sellerMessage in a single TextView that is looked up once in
 * findView.
 */
package com.dralalio.app.android.ui.page.goods.detail.extra.viewHolder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.goods.detail.bean.GoodsDetailExtraModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;

public class GoodsDetailExtraSellerMessageViewHolder extends BaseViewHolder<GoodsDetailExtraModel> {
    private TextView mSellerMessageTxt;

    public GoodsDetailExtraSellerMessageViewHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, R.layout.holder_goods_detail_extra_seller_message);
    }

    @Override
    public void findView(View view) {
        mSellerMessageTxt = (TextView) view.findViewById(R.id.goods_detail_extra_seller_message_txt);
    }

    @Override
    public void bindTo(GoodsDetailExtraModel goodsDetailExtraModel, int position) {
        // setText is called on every bind, so a recycled holder never shows an earlier message.
        mSellerMessageTxt.setText(goodsDetailExtraModel.sellerMessage);
    }

}
