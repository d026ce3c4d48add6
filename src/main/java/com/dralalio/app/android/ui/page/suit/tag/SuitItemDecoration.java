/*
 * Gives suit cards horizontal padding so the outer edges get edgeSpacing and the cards in a row
 * share columnSpacing between them. Span 0 is treated as the left column and any other span as the
 * right, and non-suit rows get no offsets from here.
 */
package com.dralalio.app.android.ui.page.suit.tag;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.dralalio.app.android.ui.page.suit.tag.viewholder.SuitVH;
import com.dralalio.app.android.widget.recycler.CYZSHeaderAndFooterRecyclerView;

class SuitItemDecoration  extends RecyclerView.ItemDecoration{
    final SuitListByTagActivity activity;
    /**
     * The list itself; inside getItemOffsets the parameter named view is the item, so this.view is
     * needed to reach the list.
     */
    final CYZSHeaderAndFooterRecyclerView view;

    SuitItemDecoration( SuitListByTagActivity widget, CYZSHeaderAndFooterRecyclerView headerandfooterrecyclerview)
    {
        this.activity = widget;
        this.view = headerandfooterrecyclerview;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerview, RecyclerView.State state)
    {
        if (this.view.getChildViewHolder(view) instanceof SuitVH)
        {
            // The halves meet in the middle: with edgeSpacing 12 and columnSpacing 10, a left card
            // gets 12 and 5 and a right card 5 and 12, leaving a 10 px gap. Integer division drops
            // an odd pixel, so 11 still gives a gap of 10.
            if (((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex() == 0)
            {
                rect.left = activity.edgeSpacing;
                rect.right = activity.columnSpacing / 2;
            } else
            {
                rect.right = activity.edgeSpacing;
                rect.left = activity.columnSpacing / 2;
            }
        }
    }
}
