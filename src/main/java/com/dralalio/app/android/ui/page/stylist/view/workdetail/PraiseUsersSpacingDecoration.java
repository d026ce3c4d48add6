/*
 * Gives every item in the praise users list a fixed left offset of 10 dp, converted to pixels on
 * each call. The other sides of the offset rect are left as the RecyclerView passes them.
 */
package com.dralalio.app.android.ui.page.stylist.view.workdetail;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dralalio.common.util.ScreenUtils;

class PraiseUsersSpacingDecoration extends RecyclerView.ItemDecoration {
    final WorkDetailWorkItemView workItemView;

    PraiseUsersSpacingDecoration(WorkDetailWorkItemView workItemView) {
        this.workItemView = workItemView;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = ScreenUtils.dpToPx(10.0F);
    }
}
