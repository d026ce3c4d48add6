/*
 * Tracks the list's visible positions while it scrolls and asks for more data once scrolling stops
 * near the end. onScrolled stores the last and first visible positions in the fragment and
 * forwards the first to the parent fragment; onScrollStateChanged then compares the stored last
 * position with the item count.
 */
package com.dralalio.app.android.ui.page.forum.home;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

class ForumHomeScrollListener extends RecyclerView.OnScrollListener {
    final ForumHomeListFragment fragment;

    ForumHomeScrollListener(ForumHomeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        this.fragment.pendingPos = newState;
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        int visibleItemCount = lm.getChildCount();
        int totalItemCount = lm.getItemCount();
        // With 30 items, loading starts when the state becomes idle (0) and the last visible
        // position is 24 or more.
        if (visibleItemCount > 0 && this.fragment.pendingPos == 0 && this.fragment.topOffset >= totalItemCount - 6) {
            this.fragment.onLoadMore();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager llm = (LinearLayoutManager)recyclerView.getLayoutManager();
        this.fragment.topOffset = llm.findLastVisibleItemPosition();
        this.fragment.pageIndex = llm.findFirstVisibleItemPosition();
        if (this.fragment.parentFragment != null) {
            this.fragment.parentFragment.onTabChanged(this.fragment.pageIndex);
        }
    }
}
