/*
 * Holds one stylist item view, built from item_goods_detail_stylist_word. findView stores the name
 * text and image views, and bindTo fills them from a GoodsDetailStylistWordModel.
 */
package com.dralalio.app.android.ui.page.goods.detail.widget.stylistword;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.goods.detail.bean.GoodsDetailStylistWordModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.FitImageView;

/**
 * 商品详情页搭配师列表项
 */
public class GoodsDetailStylistWordViewHolder extends BaseViewHolder {
    private TextView mNamtTxt;
    private FitImageView mStylistImg;

    public GoodsDetailStylistWordViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_goods_detail_stylist_word);
    }

    /**
     * The fields set here are read in bindTo, so findView must have run on this holder's view
     * before any bind.
     */
    @Override
    public void findView(View view) {
        mNamtTxt = (TextView)view.findViewById(R.id.goods_detail_stylist_name);
        mStylistImg = (FitImageView)view.findViewById(R.id.goods_detail_stylist_img);

    }

    @Override
    public void bindTo(Object data, int position) {
        // data must be a GoodsDetailStylistWordModel; any other type throws ClassCastException
        // here.
        final GoodsDetailStylistWordModel model = (GoodsDetailStylistWordModel)data;
        mNamtTxt.setText(model.username);
        // The image URL comes from getImage() and is passed to loadImageSized along with the size
        // argument 400.
        ImageLoadUtils.loadImageSized(model.getImage(), mStylistImg, 400);
    }
}
