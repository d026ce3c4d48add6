package com.dralalio.app.android.ui.page.goods.detail.extra;

import android.support.v7.widget.GridLayoutManager;

/**
 * Type 107 rows take one span. All other rows take getSpanCount(), the same value the
 * decoration passes to getSpanIndex as the span count.
 */
class CommentSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    final GoodsCommentFragment fragment;

    CommentSpanSizeLookup(GoodsCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        int typeId = fragment.recyclerView.getAdapter().getItemViewType(position);

        // 商品项占一列，其余占满整行
        return typeId == 107 ? 1 : fragment.getSpanCount();
    }
}
