/*
 * Adds horizontal spacing to items that take one grid span. The left item gets the side margin
 * outside and half the divider inside, and the right item mirrors it.
 */
package com.dralalio.app.android.ui.page.user.collect.goods;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dralalio.app.android.R;

class GoodsGridItemDecoration extends RecyclerView.ItemDecoration {

    final CollectGoodsFragment fragment;

    GoodsGridItemDecoration(CollectGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Items that take more than one span get no offsets.
        if(view.getLayoutParams() instanceof GridLayoutManager.LayoutParams && ((GridLayoutManager.LayoutParams)view.getLayoutParams()).getSpanSize() == 1) {
            if (((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex() == 0) {
                // For example, with a 12 px side margin and a 10 px divider, the left item gets
                // left 12 and right 5, the other gets left 5 and right 12, and together they leave
                // a 10 px gap.
                outRect.left = fragment.getResources().getDimensionPixelSize(R.dimen.goods_grid_item_side_margin);
                outRect.right = fragment.getResources().getDimensionPixelSize(R.dimen.goods_grid_item_divider)/2;
            } else {
                outRect.right = fragment.getResources().getDimensionPixelSize(R.dimen.goods_grid_item_side_margin);
                outRect.left = fragment.getResources().getDimensionPixelSize(R.dimen.goods_grid_item_divider)/2;
            }
        }
    }
}
