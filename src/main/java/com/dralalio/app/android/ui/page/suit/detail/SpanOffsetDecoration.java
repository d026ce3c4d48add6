/*
 * Spaces the two staggered columns of the recommend list. Each card gets the outer margin on its
 * screen-facing side and half the between gap on its inner side, so neighbouring cards end up one
 * full gap apart. DPYXRecommendSuitAdapter computes the card width from these same dimensions.
 */
package com.dralalio.app.android.ui.page.suit.detail;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.dralalio.app.android.R;

class SpanOffsetDecoration extends RecyclerView.ItemDecoration {

    final DPYXDetailDoubleScrollFragment fragment;

    SpanOffsetDecoration(DPYXDetailDoubleScrollFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        super.getItemOffsets(outRect, view, parent, state);
        if (parent.getAdapter() != null)
        {
            // Assumes a StaggeredGridLayoutManager. Span 0 gets the margin on its left, and any
            // other span index gets it on its right; for example, margin 30 and gap 20 give left
            // 30/right 10 for span 0 and left 10/right 30 otherwise.
            if (((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex() == 0)
            {
                outRect.left = fragment.getResources().getDimensionPixelSize(R.dimen.cyzs_suit_list_decoration_margin);
                outRect.right = fragment.getResources().getDimensionPixelSize(R.dimen
                        .cyzs_suit_list_decoration_between) / 2;
            } else {
                outRect.right = fragment.getResources().getDimensionPixelSize(R.dimen.cyzs_suit_list_decoration_margin);
                outRect.left = fragment.getResources().getDimensionPixelSize(R.dimen.cyzs_suit_list_decoration_between) / 2;
            }

        }
    }

}
