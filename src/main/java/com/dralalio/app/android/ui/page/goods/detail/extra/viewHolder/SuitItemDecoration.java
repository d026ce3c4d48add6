/*
 * Sets horizontal gaps between suit items in a RecyclerView row, giving 10dp at both ends of the
 * row and 7dp between neighbouring items.
 */
package com.dralalio.app.android.ui.page.goods.detail.extra.viewHolder;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dralalio.common.util.ScreenUtils;

class SuitItemDecoration extends RecyclerView.ItemDecoration {
    final GoodsDetailExtraRecommantSuitViewHolder holder;

    SuitItemDecoration(GoodsDetailExtraRecommantSuitViewHolder holder){
        this.holder=holder;
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With only one item, position 0 matches here first, so that item gets no 10dp right
        // margin.
        if(position == 0) {
            outRect.left = ScreenUtils.dpToPx(10.0F);
            outRect.right = 0;
        } else if (position == parent.getAdapter().getItemCount() - 1) {
            outRect.left = ScreenUtils.dpToPx(7.0F);
            outRect.right = ScreenUtils.dpToPx(10.0F);
        } else {
            outRect.left = ScreenUtils.dpToPx(7.0F);
            outRect.right = 0;
        }
    }
}
