/*
 * Horizontal spacing for the list in GoodsMenuHorListView. Every item gets the banner's crossSpace
 * on its left, and the last item gets it on its right as well. The gaps between items and at both
 * ends are therefore equal: with spacing s and three items the row is s, A, s, B, s, C, s.
 */
package com.dralalio.app.android.ui.page.shopping.home.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dralalio.app.android.ui.page.shopping.home.bean.TopBanner;
import com.dralalio.common.util.ScreenUtils;

class HorListItemDecoration extends RecyclerView.ItemDecoration {

    final GoodsMenuHorListView horList;
    final TopBanner banner;

    HorListItemDecoration(final GoodsMenuHorListView horList,
                          final TopBanner banner) {
        this.horList = horList;
        this.banner = banner;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State
            state) {
        // No offsets are set while there is no adapter, because the last item cannot be identified
        // without the item count.
        if (parent.getAdapter() != null) {

            // crossSpace is converted by designToPx on every call, so the spacing follows the
            // banner's current value.
            int spaceItem = ScreenUtils.designToPx(banner.crossSpace);
            int pos = parent.getChildAdapterPosition(view);
            outRect.left = spaceItem;

            if (pos == parent.getAdapter().getItemCount() - 1) {
                outRect.right = spaceItem;
            } else {
                outRect.right = 0;
            }
        }
    }
}
