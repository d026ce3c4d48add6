/*
 * Gives every item in the combine view's list a 10dp left offset and no offset on any other side.
 */
package com.dralalio.app.android.ui.page.newgoodsgroupbuy.views;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dralalio.common.util.ScreenUtils;

class ActivityCombineItemDecoration extends RecyclerView.ItemDecoration {
    final NGGBActivityCombineView activityCombineView;

    ActivityCombineItemDecoration(NGGBActivityCombineView activityCombineView) {
        this.activityCombineView = activityCombineView;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The first item gets the offset too, so it sits 10dp in from the list's left edge.
        outRect.left = ScreenUtils.dpToPx(10.0F);
    }
}
