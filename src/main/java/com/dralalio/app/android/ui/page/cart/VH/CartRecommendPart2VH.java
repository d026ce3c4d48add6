/*
 * Shows a fixed part of the recommendation section from item_shopcart_recommend_part2 alone. The
 * model is ignored.
 */
package com.dralalio.app.android.ui.page.cart.VH;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;

public class CartRecommendPart2VH extends BaseViewHolder<CYZSModel> {

    public CartRecommendPart2VH(Context context, ViewGroup parent) {
        super(context,parent,R.layout.item_shopcart_recommend_part2);

    }

    @Override
    public void findView(View root) {
    }

    @Override
    public void bindTo(CYZSModel value, int pos) {

    }
}
