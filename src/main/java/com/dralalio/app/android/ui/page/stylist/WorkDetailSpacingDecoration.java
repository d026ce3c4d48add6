/*
 * Grid spacing for the work detail list. Items spanning the full row get no offsets; narrower
 * items get the vertical spacing on top and the horizontal spacing on one side chosen by their
 * span index.
 */
package com.dralalio.app.android.ui.page.stylist;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

class WorkDetailSpacingDecoration extends RecyclerView.ItemDecoration {
    final StyWorkDetailActivity activity;
    final int horizontalSpacing;
    final GridLayoutManager layoutManager;
    final int verticalSpacing;

    WorkDetailSpacingDecoration(StyWorkDetailActivity activity, GridLayoutManager layoutManager, int verticalSpacing, int horizontalSpacing) {
        this.activity = activity;
        this.layoutManager = layoutManager;
        this.verticalSpacing = verticalSpacing;
        this.horizontalSpacing = horizontalSpacing;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int spanSize = layoutParams.getSpanSize();
        int spanIndex = layoutParams.getSpanIndex();
        Log.d("getItemOffsets", " spanSize " + spanSize + " spanIndex " + spanIndex);
        // Example with a span count of 2: a header spanning 2 gets nothing; an item at span index
        // 0 gets a right gap and one at index 1 a left gap, so the gap sits between the two
        // columns.
        if (spanSize != this.layoutManager.getSpanCount()) {
            rect.top = this.verticalSpacing;
            if (spanIndex == 1) {
                rect.left = this.horizontalSpacing;
            } else {
                rect.right = this.horizontalSpacing;
            }
        }
    }
}
