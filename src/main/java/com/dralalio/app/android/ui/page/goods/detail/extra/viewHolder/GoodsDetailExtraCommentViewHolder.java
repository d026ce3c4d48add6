/*
 * Displays one CYZSComment in a GoodsDetailCommentItemLay that is created in code and used
 * directly as the holder's root view.
 */
package com.dralalio.app.android.ui.page.goods.detail.extra.viewHolder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.bean.CYZSComment;
import com.dralalio.app.android.ui.page.goods.detail.widget.GoodsDetailCommentItemLay;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;

public class GoodsDetailExtraCommentViewHolder extends BaseViewHolder<CYZSComment> {
    private GoodsDetailCommentItemLay mCommentLay;

    public GoodsDetailExtraCommentViewHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, new GoodsDetailCommentItemLay(context));
    }

    @Override
    public void findView(View view) {
        mCommentLay = (GoodsDetailCommentItemLay) view;
    }

    @Override
    public void bindTo(CYZSComment cyzsComment, int i) {
        // Both boolean flags get the same fixed values on every bind, so each comment row is
        // configured identically apart from its data.
        mCommentLay.bindComment(cyzsComment,true,false);
    }

}
