/*
 * Shows a fixed layout, inflated by the base class, for the empty comment case; findView and
 * bindTo read no model and touch no view, so every bind looks the same.
 */
package com.dralalio.app.android.ui.page.goods.detail.extra.viewHolder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;

public class GoodsDetailExtraCommentEmptyViewHolder extends BaseViewHolder<CYZSModel> {

    public GoodsDetailExtraCommentEmptyViewHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, R.layout.holder_goods_detail_comment_empty);
    }

    @Override
    public void findView(View view) {

    }

    @Override
    public void bindTo(CYZSModel cyzsModel, int position) {

    }
}
