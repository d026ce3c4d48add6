/*
 * Renders a comment load-more row as a GoodsCommentLoadMoreView that is created in code rather
 * than inflated. findView keeps the root view as that widget. bindTo pushes the tab type, the
 * commentMore model and its empty-list flag into the widget.
 */
package com.dralalio.app.android.ui.page.goods.detail.extra.viewHolder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.ui.page.goods.detail.bean.GoodsDetailExtraModel;
import com.dralalio.app.android.ui.page.goods.detail.widget.GoodsCommentLoadMoreView;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;

/**
 * 这是   评论里查看所有“商品”的 “点击查看所有”
 */
public class GoodsDetailExtraCommentAllGoodsVH extends BaseViewHolder<GoodsDetailExtraModel> {
    private GoodsDetailExtraModel mData;
    private GoodsCommentLoadMoreView commentLoadMoreView;
    public GoodsDetailExtraCommentAllGoodsVH(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, new GoodsCommentLoadMoreView(context));
    }

    @Override
    public void findView(View view) {
        commentLoadMoreView = (GoodsCommentLoadMoreView) view;
    }

    @Override
    public void bindTo(GoodsDetailExtraModel data, int position) {
        // Binding is skipped when the same model instance is passed again, so changes made in
        // place to that instance's commentMore do not show until a different instance is bound.
        // commentMore must be non-null.
        if (mData != data) {
            mData = data;
            commentLoadMoreView.setState(mData.commentMore.tabType);
            commentLoadMoreView.bind(mData.commentMore);
            commentLoadMoreView.showResult(null, mData.commentMore.isListEmpty, false);
        }
    }


}
