package com.dralalio.app.android.widget;

import android.support.v7.widget.RecyclerView;

/**
 * Keeps the completely visible first and last positions of a CYZSRecyclerWithViewPager up to date
 * as it scrolls; its touch handling reads them.
 */
class RecyclerScrollListener extends RecyclerView.OnScrollListener {

    final CYZSRecyclerWithViewPager recyclerView;

    RecyclerScrollListener(CYZSRecyclerWithViewPager recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        recyclerView.updateVisiblePositions();
    }
}
