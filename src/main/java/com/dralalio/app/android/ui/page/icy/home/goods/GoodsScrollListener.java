/*
 * Copies the goods list's scroll position into the fragment and asks it to load more items once
 * scrolling stops near the end. onScrolled records the last and first visible positions and
 * reports the first to fragment.listener; onScrollStateChanged then reads the stored last position
 * to decide whether to call tryLoadMore.
 */
package com.dralalio.app.android.ui.page.icy.home.goods;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

class GoodsScrollListener extends RecyclerView.OnScrollListener {
    final ICYAllGoodsSubFragment fragment;

    GoodsScrollListener(ICYAllGoodsSubFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // The state is stored in scrollY, and 0 is RecyclerView.SCROLL_STATE_IDLE.
        fragment.scrollY = newState;

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();

        // load more once idle and the last visible item is within 6 of the end
        if (visibleItemCount <= 0 || fragment.scrollY != 0 || fragment.position < totalItemCount - 6) {
            return;
        }

        // Reached only when idle and near the end: with 40 items, the last visible position
        // recorded by onScrolled must be at least 34.
        fragment.tryLoadMore();
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The cast requires a LinearLayoutManager or a subclass such as GridLayoutManager.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        fragment.position = layoutManager.findLastVisibleItemPosition();
        fragment.categoryIndex = layoutManager.findFirstVisibleItemPosition();
        if (fragment.listener != null) {
            fragment.listener.onPosition(fragment.categoryIndex);
        }
    }
}
