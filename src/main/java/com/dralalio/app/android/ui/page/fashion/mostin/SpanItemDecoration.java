/*
 * Adds gutters to the staggered grid: 8 dp above each item, 16 dp on one side and 8 dp on the
 * other. Items in span 1 get 8 dp on the left and 16 dp on the right; other spans get the reverse.
 * E.g. at 3x density that is 24 px on top and 24/48 px on the sides.
 */
package com.dralalio.app.android.ui.page.fashion.mostin;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.dralalio.common.util.ScreenUtils;

class SpanItemDecoration extends RecyclerView.ItemDecoration{

    final SingleCategoryDpActivity activity;
    SpanItemDecoration(SingleCategoryDpActivity activity) {this.activity = activity;}

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanIndex = ((StaggeredGridLayoutManager.LayoutParams)view.getLayoutParams()).getSpanIndex();
        // A span index of -1 means the view has no span yet, so it gets no offsets.
        if (spanIndex == -1) return;
        int minTop = ScreenUtils.dpToPx(8.0F);
        outRect.top = minTop;
        if (spanIndex == 1) {
            outRect.left = minTop;
            outRect.right = ScreenUtils.dpToPx(16.0F);
        } else {
            outRect.left = ScreenUtils.dpToPx(16.0F);
            outRect.right = minTop;
        }
    }
}
