/*
 * Gives every item in the location row, including the first, a 10dp left gap. The right, top and
 * bottom offsets are not set here.
 */
package com.dralalio.app.android.ui.page.icy.home.select.viewholder;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dralalio.common.util.ScreenUtils;

class LocationItemDecoration extends RecyclerView.ItemDecoration {
    final ICYSelectHorLocationVIewHolder holder;

    LocationItemDecoration(ICYSelectHorLocationVIewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = ScreenUtils.dpToPx(10.0F);
    }
}
