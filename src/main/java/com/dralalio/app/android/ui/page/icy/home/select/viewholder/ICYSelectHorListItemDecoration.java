/*
 * Spaces the horizontal ad strip: the first item gets 10dp on its left, the last item gets 10dp on
 * its right, and every other right gap is the block's bannerSpace, read from the holder's bound
 * data each time.
 */
package com.dralalio.app.android.ui.page.icy.home.select.viewholder;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dralalio.common.util.ScreenUtils;

class ICYSelectHorListItemDecoration extends RecyclerView.ItemDecoration {

    final ICYSelectHorListViewHolder holder;

    ICYSelectHorListItemDecoration(ICYSelectHorListViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = ScreenUtils.dpToPx(10);
            outRect.right = holder.data.bannerSpace;
        } else if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
            outRect.left = 0;
            outRect.right = ScreenUtils.dpToPx(10);
        } else {
            outRect.left = 0;
            outRect.right = holder.data.bannerSpace;
        }
    }
}
