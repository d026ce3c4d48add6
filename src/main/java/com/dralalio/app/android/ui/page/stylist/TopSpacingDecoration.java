/*
 * Adds a 10dp gap above each item in a list fragment's RecyclerView, converted to pixels on each
 * call; left, right and bottom offsets are left untouched, so this adds no side insets.
 */
package com.dralalio.app.android.ui.page.stylist;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dralalio.common.util.ScreenUtils;

class TopSpacingDecoration extends RecyclerView.ItemDecoration {

    final StyListIssueListFragment fragment;

    TopSpacingDecoration(StyListIssueListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State
            state) {
        outRect.top = ScreenUtils.dpToPx(10.0F);
    }

}
