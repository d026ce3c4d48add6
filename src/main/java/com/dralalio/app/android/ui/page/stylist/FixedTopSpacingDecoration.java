/*
 * Adds a fixed gap above every item in the work list.
 */
package com.dralalio.app.android.ui.page.stylist;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class FixedTopSpacingDecoration extends RecyclerView.ItemDecoration {

    final StyListMyWorkActivity activity;

    final int spacing;

    FixedTopSpacingDecoration(StyListMyWorkActivity activity, int spacing) {
        this.activity = activity;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the top offset is set, to the pixel value passed in at construction; left, right
        // and bottom are left untouched.
        outRect.top = spacing;
    }

}
