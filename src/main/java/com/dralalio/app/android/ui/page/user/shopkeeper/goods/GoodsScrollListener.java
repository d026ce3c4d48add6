/*
 * Tracks the visible range of the staggered goods grid and, when scrolling stops near the end,
 * asks the fragment to load more. Positions are written to fields the fragment shares, and the
 * presenter gets the first visible position.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.goods;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

class GoodsScrollListener extends RecyclerView.OnScrollListener {
    final ShopkeeperGoodsFragment fragment;

    GoodsScrollListener(ShopkeeperGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Despite its name, scrollY stores the scroll state constant, not a pixel offset.
        fragment.scrollY = newState;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        int visibleCount = layoutManager.getChildCount();
        int totalCount = layoutManager.getItemCount();

        if (visibleCount > 0 && fragment.scrollY == RecyclerView.SCROLL_STATE_IDLE) {
            // itemCount holds the highest last-visible position set in onScrolled, so with 40
            // items a load starts once position 34 or later is shown.
            if (fragment.itemCount >= totalCount - 6) {
                fragment.onLoadMore();
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();

        // Both arrays are sized to the span count on the first scroll and reused, so a later
        // change of span count would not resize them.
        if (fragment.lastPositions == null) {
            fragment.lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
            fragment.firstPositions = new int[staggeredGridLayoutManager.getSpanCount()];
        }

        staggeredGridLayoutManager.findLastVisibleItemPositions(fragment.lastPositions);
        staggeredGridLayoutManager.findFirstVisibleItemPositions(fragment.firstPositions);
        // The largest last-visible position across spans marks how far down the user has seen.
        fragment.itemCount = fragment.maxOf(fragment.lastPositions);
        // The smallest first-visible position is the top of the view, and it is passed on to the
        // presenter.
        fragment.visibleThreshold = fragment.minOf(fragment.firstPositions);

        if (fragment.presenter != null) {
            fragment.presenter.onPosition(fragment.visibleThreshold);
        }
    }
}
