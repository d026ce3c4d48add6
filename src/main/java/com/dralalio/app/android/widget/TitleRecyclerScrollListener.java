package com.dralalio.app.android.widget;

import android.support.v7.widget.RecyclerView;

/**
 * Passes the vertical scroll offset of a RecyclerView to its {@link CYZSTitleView}.
 */
class TitleRecyclerScrollListener extends RecyclerView.OnScrollListener {

    final CYZSTitleView titleView;

    TitleRecyclerScrollListener(CYZSTitleView titleView) {
        this.titleView = titleView;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        titleView.onScrollChanged(recyclerView.computeVerticalScrollOffset());
    }
}
