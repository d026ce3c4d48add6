/*
 * Gives each card in the issue list a 10dp inset on the left, right and top, converted to pixels
 * with ScreenUtils on every call; the bottom offset is not touched.
 */
package com.dralalio.app.android.ui.page.stylist;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dralalio.common.util.ScreenUtils;

class ListSpacingDecoration extends RecyclerView.ItemDecoration {

    final StyListIssueListActivity activity;

    ListSpacingDecoration(StyListIssueListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView
            .State state) {
        outRect.left = ScreenUtils.dpToPx(10.0F);
        outRect.right = ScreenUtils.dpToPx(10.0F);
        outRect.top = ScreenUtils.dpToPx(10.0F);
    }

}
