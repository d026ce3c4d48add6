/*
 * Gives each row of WorkListActivity's list 10 dp of space on the left, right and top; the bottom
 * stays 0, so rows are separated by the top offset alone.
 */
package com.dralalio.app.android.ui.page.user.person;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dralalio.common.util.ScreenUtils;

class WorkListSpacingDecoration extends RecyclerView.ItemDecoration {
    final WorkListActivity activity;

    WorkListSpacingDecoration(WorkListActivity activity) {
        this.activity = activity;
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = ScreenUtils.dpToPx(10.0F);
        outRect.right = ScreenUtils.dpToPx(10.0F);
        outRect.top = ScreenUtils.dpToPx(10.0F);
    }
}
