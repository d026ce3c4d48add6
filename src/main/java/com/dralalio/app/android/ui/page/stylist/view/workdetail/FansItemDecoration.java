/*
 * Spaces out the horizontal list of fan avatars in a work item by giving each item a left offset
 * of 10 dp.
 */
package com.dralalio.app.android.ui.page.stylist.view.workdetail;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dralalio.common.util.ScreenUtils;

class FansItemDecoration extends RecyclerView.ItemDecoration {
    final WorkDetailWorkItemView view;

    FansItemDecoration(WorkDetailWorkItemView view) {
        this.view = view;
    }

    @Override // android.support.v7.widget.RecyclerView.ItemDecoration
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        // RecyclerView zeroes the rect before this call, so only the left side gets space. The
        // first item is also pushed in by 10 dp.
        rect.left = ScreenUtils.dpToPx(10.0f);
    }
}
