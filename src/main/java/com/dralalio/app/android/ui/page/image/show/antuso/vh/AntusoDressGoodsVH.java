/*
 * View holder for one good in a horizontal dress list. findView caches the image, name and price
 * views once, and bindTo fills them for each model and attaches an AntusoDressGoodsClickListener
 * for that model.
 */
package com.dralalio.app.android.ui.page.image.show.antuso.vh;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.image.show.antuso.model.AntusoDressGoodsModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.common.util.StringUtils;

/**
 * Antuso单品详情页面的商品Vh
 */
public class AntusoDressGoodsVH extends BaseViewHolder<AntusoDressGoodsModel> {

    private CYZSDraweeView mGoodsImage;
    private TextView mGoodsName;
    private TextView mGoodsPrice;

    public AntusoDressGoodsVH(Context context, ViewGroup group) {
        super(context, group, R.layout.antuso_goods_item);
    }

    @Override
    public void findView(View convertView) {
        mGoodsImage = (CYZSDraweeView) convertView.findViewById(R.id.iv_goods_image);
        mGoodsName = (TextView) convertView.findViewById(R.id.tv_goods_name);
        mGoodsPrice = (TextView) convertView.findViewById(R.id.tv_price);
    }

    @Override
    public void bindTo(AntusoDressGoodsModel model, int position) {
        ImageLoadUtils.loadImageSized(model.getImage(), mGoodsImage, 500);
        // The name is set only when setTextOrHide returns true, so whether text appears depends on
        // that helper's check.
        if (ImageLoadUtils.setTextOrHide(mGoodsName, model.getName())) {
            mGoodsName.setText(model.getName());
        }
        // The price is formatted by StringUtils.formatShort and then inserted into the
        // money_format string resource.
        mGoodsPrice.setText(mContext.getString(R.string.money_format, StringUtils.formatShort(model.getPrice())));
        setItemClickListener(new AntusoDressGoodsClickListener(this, model));
    }
}
