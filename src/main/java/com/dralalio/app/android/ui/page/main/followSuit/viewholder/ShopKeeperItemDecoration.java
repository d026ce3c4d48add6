/*
 * Sets the spacing of the horizontal followed-shops list: 15dp before the first cell, 20dp between
 * cells, and 15dp after the last, where the last is counted over the adapter's full count,
 * including the more cell.
 */
package com.dralalio.app.android.ui.page.main.followSuit.viewholder;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dralalio.common.util.ScreenUtils;

class ShopKeeperItemDecoration extends RecyclerView.ItemDecoration {
    final FollowShopKeeperVH vh;

    ShopKeeperItemDecoration (FollowShopKeeperVH holder) {
        vh = holder;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == 0) {
            outRect.left = ScreenUtils.dpToPx(15.0F);
        } else {
            outRect.left = ScreenUtils.dpToPx(20.0F);
        }
        // In a list of one item, that cell gets a 15dp margin on both sides.
        if (position == parent.getAdapter().getItemCount() - 1) {
            outRect.right = ScreenUtils.dpToPx(15.0F);
        }
    }
}
