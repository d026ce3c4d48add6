/*
 * Spacing for the work-card list: each item gets a 10dp bottom gap. Items that are not a
 * CYZSDraweeView also get 10dp left and right insets, while CYZSDraweeView items keep zero side
 * insets and stay flush with the list edges.
 */
package com.dralalio.app.android.ui.page.stylist;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.common.util.ScreenUtils;

class WorkCardItemDecoration extends RecyclerView.ItemDecoration {
    final StyListWorkCardListActivity activity;

    WorkCardItemDecoration(StyListWorkCardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int space = ScreenUtils.dpToPx(10.0F);
        //设置Item之间的距离
        if (view instanceof CYZSDraweeView) {
            outRect.left = 0;
            outRect.right = 0;
        } else {
            outRect.left = space;
            outRect.right = space;
        }
        outRect.bottom = space;

    }
}
