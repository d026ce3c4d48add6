/*
 * Shows the header of the recommendation section: an image requested at size 600 and a line of
 * text from CartRecommendSectionModel. findView caches both views once, and bindTo replaces their
 * content on every bind.
 */
package com.dralalio.app.android.ui.page.cart.VH;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.cart.model.CartRecommendSectionModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;

public class CartRecommendPart1VH extends BaseViewHolder<CartRecommendSectionModel> {

    private TextView mContentView;
    private CYZSDraweeView mImageView;

    public CartRecommendPart1VH(Context context, ViewGroup parent) {
        super(context,parent,R.layout.item_shopcart_recommend_part1);

    }

    @Override
    public void findView(View root) {
        mImageView = (CYZSDraweeView)root.findViewById(R.id.goods_list_item_image);
        mContentView = (TextView)root.findViewById(R.id.content_text);
    }

    @Override
    public void bindTo(CartRecommendSectionModel value, int pos) {
        // Both fields are written on each bind, so a recycled holder keeps no content from a
        // previous section.
        ImageLoadUtils.loadImageSized(value.getImage(), mImageView, 600);
        mContentView.setText(value.getContent());
    }
}
