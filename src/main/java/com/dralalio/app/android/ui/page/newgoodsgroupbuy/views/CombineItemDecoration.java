/*
 * Gives every item in the NGGBActivityCombineView list the same left offset of 10dp.
 */
package com.dralalio.app.android.ui.page.newgoodsgroupbuy.views;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dralalio.common.util.ScreenUtils;

/**
 * NGGBActivityCombineView列表item的左间距
 */
class CombineItemDecoration extends RecyclerView.ItemDecoration {

    final NGGBActivityCombineView combineView;

    CombineItemDecoration(NGGBActivityCombineView combineView) {
        this.combineView = combineView;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The offset does not depend on position, so the first item is also inset. The other sides
        // of outRect are not set here.
        outRect.left = ScreenUtils.dpToPx(10f);
    }
}
