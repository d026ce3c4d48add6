/*
 * Adds spacing around cells of a two-column grid: every cell gets the same top gap, an outer
 * margin on its edge side and half the column gap on its inner side. It reads the span index from
 * GridLayoutManager.LayoutParams, so the list must use a GridLayoutManager.
 */
package com.dralalio.app.android.ui.page.newgoodsgroupbuy;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    final NewGoodsGroupBuyListFragment fragment;

    GridSpacingDecoration(NewGoodsGroupBuyListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int position = params.getSpanIndex();

        // GridLayoutManager reports -1 for a span not yet assigned; such a view gets no offsets.
        if (position == -1) {
            return;
        }

        int left = fragment.getResources().getDimensionPixelSize(2131296442);
        // Half the gap goes on each side of the seam, so two neighbours add up to the full gap,
        // e.g. 20px gives 10px plus 10px.
        int center = fragment.getResources().getDimensionPixelSize(2131296444) / 2;
        int top = fragment.getResources().getDimensionPixelSize(2131296443);

        outRect.top = top;

        if (position == 1) { // RIGHT
            outRect.left = center;
            outRect.right = left;
        } else { // LEFT
            outRect.left = left;
            outRect.right = center;
        }
    }

}
