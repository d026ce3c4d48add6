/*
 * Adds horizontal spacing to the items of the recommended-suit list. The first item gets 10dp on
 * its left, the last gets 7dp left and 10dp right, and every other item gets 7dp left.
 */
package com.dralalio.app.android.ui.page.goods.detail.extra.viewHolder;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dralalio.common.util.ScreenUtils;

class RecommendSuitSpacingDecoration extends RecyclerView.ItemDecoration {

    final GoodsDetailExtraRecommantSuitViewHolder holder;

    RecommendSuitSpacingDecoration(GoodsDetailExtraRecommantSuitViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With three items, positions 0, 1 and 2 get left/right offsets of 10/0, 7/0 and 7/10 dp.
        // A single item matches only the first branch, so it gets no right offset.
        int index = parent.getChildAdapterPosition(view);
        if (index == 0) {
            // First child
            outRect.left = ScreenUtils.dpToPx(10);
            outRect.right = 0;
        } else if (index == parent.getAdapter().getItemCount() - 1) {
            // Last child
            outRect.left = ScreenUtils.dpToPx(7);
            outRect.right = ScreenUtils.dpToPx(10);
        } else {
            outRect.left = ScreenUtils.dpToPx(7);
            outRect.right = 0;
        }
    }
}
