package com.dralalio.app.android.widget;

import android.view.View;
import android.widget.AbsListView;

/**
 * Passes how far a ListView has scrolled to its {@link CYZSTitleView}: the first row's hidden
 * height while that row shows, and past every threshold once it has left.
 */
class TitleListViewScrollListener implements AbsListView.OnScrollListener {

    final CYZSTitleView titleView;

    TitleListViewScrollListener(CYZSTitleView titleView) {
        this.titleView = titleView;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        View first = view.getChildAt(0);
        if (first == null) {
            return;
        }
        titleView.onScrollChanged(firstVisibleItem == 0 ? -first.getTop() : Integer.MAX_VALUE);
    }
}
