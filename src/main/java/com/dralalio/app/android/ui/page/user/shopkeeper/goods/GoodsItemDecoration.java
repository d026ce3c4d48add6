/*
 * Sets item spacing for a staggered goods grid: each item gets the same top and bottom margin, a
 * full outer margin on its outer side and half the gap on the inner side.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.goods;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.dralalio.app.android.R;

class GoodsItemDecoration extends RecyclerView.ItemDecoration {
    final ShopkeeperGoodsFragment fragment;

    GoodsItemDecoration(ShopkeeperGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        int position = layoutParams.getSpanIndex();
        // A span index of -1 means the item has no span yet, so no offsets are set.
        if (position == -1) return;

        // All three sizes are read from resources on every call, so they follow the current
        // configuration.
        int margin = fragment.getResources().getDimensionPixelSize(R.dimen.goods_margin_vertical);
        int splitter = fragment.getResources().getDimensionPixelSize(R.dimen.goods_bottom_margin);
        int space = fragment.getResources().getDimensionPixelSize(R.dimen.all_margin);

        outRect.top = margin;
        outRect.bottom = margin;

        // Span 1 gets its outer margin on the right, and any other span gets it on the left. The
        // two halves meet in the middle: with a 10px gap, each side adds 5px.
        if (position == 1) {
            outRect.left = splitter / 2;
            outRect.right = space;
        } else {
            outRect.left = space;
            outRect.right = splitter / 2;
        }
    }
}
