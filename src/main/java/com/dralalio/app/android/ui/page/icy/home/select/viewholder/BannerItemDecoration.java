/*
 * Sets the horizontal gaps between banner cards: 10dp before the first card, 10dp after the last,
 * and the row's bannerSpace after every other card. The spacing is read from the holder's data on
 * each layout pass.
 */
package com.dralalio.app.android.ui.page.icy.home.select.viewholder;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dralalio.common.util.ScreenUtils;

class BannerItemDecoration extends RecyclerView.ItemDecoration {
    final ICYSelectHorListViewHolder holder;

    BannerItemDecoration(ICYSelectHorListViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Position 0 is tested first, so a one-item list gets bannerSpace on its right instead of
        // 10dp. A view with no adapter position (-1) falls through to the else branch.
        if (position == 0) {
            outRect.left = ScreenUtils.dpToPx(10.0F);
            outRect.right = holder.data.bannerSpace;
        } else if (position == parent.getAdapter().getItemCount() - 1) {
            outRect.left = 0;
            outRect.right = ScreenUtils.dpToPx(10.0F);
        } else {
            outRect.left = 0;
            outRect.right = holder.data.bannerSpace;
        }
    }
}
