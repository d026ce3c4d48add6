/*
 * Makes header and footer rows span the whole grid while each content row takes one span; with 2
 * headers, 10 adapter items and 3 spans, positions 0, 1 and 12 onward get 3 and positions 2 to 11
 * get 1.
 */
package com.dralalio.app.android.widget.recycler;

import android.support.v7.widget.GridLayoutManager;

/**
 * Header span size lookup.
 */

class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    final CYZSHeaderAndFooterRecyclerView headerFooterView;
    final GridLayoutManager gridLayoutManager;

    HeaderSpanSizeLookup(CYZSHeaderAndFooterRecyclerView headerFooterView, GridLayoutManager gridLayoutManager) {
        this.headerFooterView = headerFooterView;
        this.gridLayoutManager = gridLayoutManager;
    }

    @Override
    public int getSpanSize(int position) {
        if (position < headerFooterView.getHeaderCount() || position >= headerFooterView.adapter.getItemCount() + headerFooterView.getHeaderCount()) {
            return gridLayoutManager.getSpanCount();
        }

        return 1;
    }
}
