/*
 * Connects the scroll callbacks of OnLoadMoreScrollListener to a CYZSLoadMoreRecyclerView: a new
 * page goes to loadStateListener.onPageChanged, reaching the end calls tryLoadMore, and threshold
 * crossings go to scrollStateListener.onLoadStateChanged, while top and bottom events are ignored.
 */
package com.dralalio.app.android.widget.recycler;

import android.support.v7.widget.RecyclerView;

/**
 * 加载更多的滚动监听
 */
class LoadMoreScrollListener extends OnLoadMoreScrollListener {

    final CYZSLoadMoreRecyclerView recyclerView;


    LoadMoreScrollListener(CYZSLoadMoreRecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        super(layoutManager);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onScrollToTop() {
    }

    @Override
    public void onScrollToBottom() {
    }

    @Override
    public void onLoadMore(int newPage) {
        // Both listeners are optional; without one, that page or threshold event is dropped.
        if (recyclerView.loadStateListener != null) {
            recyclerView.loadStateListener.onPageChanged(newPage);
        }
    }

    @Override
    public void onReachEnd() {
        // Reaching the end asks for the next page (or shows the no-more footer).
        recyclerView.tryLoadMore();
    }

    @Override
    public void onThresholdCrossed(boolean crossed) {
        if (recyclerView.scrollStateListener != null)
            recyclerView.scrollStateListener.onLoadStateChanged(crossed);
    }
}
