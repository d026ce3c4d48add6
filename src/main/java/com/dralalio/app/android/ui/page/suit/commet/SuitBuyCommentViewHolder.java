/*
 * ViewHolder for one comment row, wrapping a GoodsDetailCommentItemLay. The layout is created in
 * the constructor, recovered in findView and filled in bindTo.
 */
package com.dralalio.app.android.ui.page.suit.commet;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.bean.CYZSComment;
import com.dralalio.app.android.ui.page.goods.detail.widget.GoodsDetailCommentItemLay;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;

/**
 * des: 搭配购买成功的评论查看的ViewHolder
 */

public class SuitBuyCommentViewHolder extends BaseViewHolder<CYZSComment> {
    /**
     * 评论的布局
     */
    private GoodsDetailCommentItemLay mCommentLay;

    public SuitBuyCommentViewHolder(Context context, ViewGroup parent) {
        // The item view is always a new GoodsDetailCommentItemLay, which is what makes the cast in
        // findView hold.
        super(context, parent, new GoodsDetailCommentItemLay(context));
    }

    @Override
    public void findView(View itemView) {
        mCommentLay = (GoodsDetailCommentItemLay) itemView;
    }

    @Override
    public void bindTo(CYZSComment cyzsComment, int position) {
        // Binds the comment with three true flags passed to the layout.
        mCommentLay.bind(cyzsComment, true, true, true);
    }
}
