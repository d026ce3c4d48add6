/*
 * Adds horizontal gaps around the cells of a topic row's nested list, with wider padding at both
 * ends of the row. TopicRecyclerViewHolder installs it when that holder is built.
 */
package com.dralalio.app.android.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dralalio.common.util.ScreenUtils;

class HorizontalSpacingDecoration extends RecyclerView.ItemDecoration {
    final TopicRecyclerViewHolder holder;
    final FashionTopicAdapter adapter;

    HorizontalSpacingDecoration(TopicRecyclerViewHolder holder, FashionTopicAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The first cell gets 10dp left and 5dp right, and the last cell gets the mirror of that.
        // Other cells get 5dp on each side, so neighbours sit 10dp apart and each edge of the row
        // has 10dp. A list with a single cell matches the first branch.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = ScreenUtils.dpToPx(10.0F);

            outRect.right = ScreenUtils.dpToPx(5.0F);

        } else if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
            outRect.left = ScreenUtils.dpToPx(5.0F);

            outRect.right = ScreenUtils.dpToPx(10.0F);

        } else {

            outRect.left = ScreenUtils.dpToPx(5.0F);

            outRect.right = ScreenUtils.dpToPx(5.0F);
        }
    }
}
