/*
 * RecyclerView decoration on the work-creation page that gives each item a 20dp right gap.
 */
package com.dralalio.app.android.ui.page.stylist;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dralalio.common.util.ScreenUtils;

class WorkCreateItemDecoration extends RecyclerView.ItemDecoration {
    final StyListWorkCreateActivity activity;

    WorkCreateItemDecoration(StyListWorkCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        // Only the right edge is set, so the last item gets the gap as well.
        rect.right = ScreenUtils.dpToPx(20.0F);
    }
}
