/*
 * Spaces the series row: 10dp before the first item and after the last, with seriesSpace between
 * neighbours.
 */
package com.dralalio.app.android.ui.page.icy.home.goods;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dralalio.app.android.bean.icy.StoreGoodsList;
import com.dralalio.common.util.ScreenUtils;

class SeriesItemDecoration extends RecyclerView.ItemDecoration {
    final ICYAllGoodsFragment fragment;
    final StoreGoodsList list;

    SeriesItemDecoration(ICYAllGoodsFragment fragment, StoreGoodsList list) {
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public void getItemOffsets(Rect outRect, View itemView, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(itemView);
        // With three items and spacing S the offsets are first (10dp, S), middle (0, S), last (0,
        // 10dp); a single item takes this first branch, so it ends with S rather than 10dp.
        if (position == 0) {
            outRect.left = ScreenUtils.dpToPx(10);
            outRect.right = ScreenUtils.designToPx(list.seriesSpace);
        } else if (position == parent.getAdapter().getItemCount() - 1) {
            outRect.right = ScreenUtils.dpToPx(10);
        } else {
            outRect.right = ScreenUtils.designToPx(list.seriesSpace);
        }
    }
}
