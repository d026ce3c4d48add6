/*
 * Shows the recommendation title from the item_shopcart_recommend_title layout alone. The model
 * passed in is not used.
 */
package com.dralalio.app.android.ui.page.cart.VH;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;

public class CartRecommendTitleVH extends BaseViewHolder<CYZSModel> {
    public CartRecommendTitleVH(Context context, ViewGroup parent) {
        super(context,parent,R.layout.item_shopcart_recommend_title);
    }

    @Override
    public void findView(View root) {
    }

    @Override
    public void bindTo(CYZSModel value, int pos) {

    }
}
