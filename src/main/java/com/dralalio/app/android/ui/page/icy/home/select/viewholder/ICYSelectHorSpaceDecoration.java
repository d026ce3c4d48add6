/*
 * Gives each child of a horizontal list a 10dp gap on its left; only outRect.left is set.
 */
package com.dralalio.app.android.ui.page.icy.home.select.viewholder;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dralalio.common.util.ScreenUtils;

/**
 * ICY - 推荐 - 横向列表 - 左侧间距
 */
class ICYSelectHorSpaceDecoration extends RecyclerView.ItemDecoration {

    final ICYSelectHorLocationVIewHolder holder;

    ICYSelectHorSpaceDecoration(ICYSelectHorLocationVIewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = ScreenUtils.dpToPx(10.0F);
    }

}
