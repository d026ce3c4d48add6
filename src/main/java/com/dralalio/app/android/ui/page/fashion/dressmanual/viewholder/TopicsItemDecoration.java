/*
 * Spaces the topic cards horizontally. Every item gets a 10dp left inset, and only the last item
 * also gets a 10dp right inset, so cards sit 10dp apart and the row has 10dp at both ends.
 */
package com.dralalio.app.android.ui.page.fashion.dressmanual.viewholder;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dralalio.common.util.ScreenUtils;

class TopicsItemDecoration extends RecyclerView.ItemDecoration {
    final TopicsItemVH itemHolder;

    TopicsItemDecoration(TopicsItemVH itemHolder) {
        this.itemHolder = itemHolder;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.left = ScreenUtils.dpToPx(10.0F);
        // A view whose adapter position is NO_POSITION (-1) never matches here, so it gets no
        // right inset.
        if (position == parent.getAdapter().getItemCount() - 1) {
            outRect.right = ScreenUtils.dpToPx(10.0F);
        } else {
            outRect.right = 0;
        }
    }
}
