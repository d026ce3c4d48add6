/*
 * Spacing for the horizontal third-row list of GoodsMenuTodayView. The first item gets a 10 dp
 * left inset and later items the given spacing; the last item also gets a 10 dp right inset. With
 * spacing s and three items the row is 10dp, A, s, B, s, C, 10dp.
 */
package com.dralalio.app.android.ui.page.shopping.home.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dralalio.common.util.ScreenUtils;

class TodayItemDecoration extends RecyclerView.ItemDecoration {

    final GoodsMenuTodayView todayView;
    final int spacing;

    TodayItemDecoration(GoodsMenuTodayView todayView, int spacing) {
        this.todayView = todayView;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView
            .State state) {
        if (parent.getAdapter() != null) {
            // The layout position is compared with the adapter's item count to find the last item.
            int placing = parent.getChildLayoutPosition(view);
            if (placing == 0) {
                outRect.left = ScreenUtils.dpToPx(10.0F);
            } else {
                outRect.left = spacing;
            }

            if (placing == parent.getAdapter().getItemCount() - 1) {
                outRect.right = ScreenUtils.dpToPx(10.0F);
            } else {
                outRect.right = 0;
            }
        }
    }
}
