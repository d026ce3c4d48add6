/*
 * Sets grid span sizes for the tag list so that suit cells share rows while every other row takes
 * the activity's full span count.
 */
package com.dralalio.app.android.ui.page.suit.tag;

import android.support.v7.widget.GridLayoutManager;

import com.dralalio.app.android.widget.recycler.CYZSHeaderAndFooterRecyclerView;

class TagSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    final SuitListByTagActivity activity;
    final CYZSHeaderAndFooterRecyclerView view;

    TagSpanSizeLookup(final SuitListByTagActivity activity, final CYZSHeaderAndFooterRecyclerView view) {
        this.activity = activity;
        this.view = view;
    }

    /**
     * Example: with a span count of 2, two suit cells fill one row, while a section header takes
     * both spans alone.
     */
    @Override
    public int getSpanSize(int position) {
        // only suit items (view type 7) share a row
        return view.getAdapter().getItemViewType(position) != 7 ? activity.getSpanCount() : 1;
    }
}
