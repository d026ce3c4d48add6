/*
 * Sets left and right offsets for each item: the first item gets a 10dp left inset, later items
 * get a 7dp left gap, and the last item also gets a 10dp right inset.
 */
package com.dralalio.app.android.ui.page.goods.detail.widget.stylistword;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dralalio.common.util.ScreenUtils;

/**
 * 商品详情－穿搭达人心得间隔布局
 */
class StylistWordItemDecoration extends RecyclerView.ItemDecoration {
    final GoodsDetailStylistWorkLay workLay;

    StylistWordItemDecoration(GoodsDetailStylistWorkLay workLay) {
        this.workLay = workLay;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // For example, with three items, position 0 gets left 10dp, position 1 gets left 7dp, and
        // position 2 gets left 7dp and right 10dp.
        if (position == 0) {
            outRect.left = ScreenUtils.dpToPx(10.0F);
            outRect.right = 0;
        } else {
            outRect.left = ScreenUtils.dpToPx(7.0F);
            // A list with one item takes the position 0 branch, so that item gets no right inset.
            if (position == parent.getAdapter().getItemCount() - 1) {
                outRect.right = ScreenUtils.dpToPx(10.0F);
            } else {
                outRect.right = 0;
            }
        }
    }
}
