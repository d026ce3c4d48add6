/*
 * Watches the feed list's scrolling. onScrolled keeps the fragment's first and last visible
 * positions current and shows the back-to-top button once the first visible position reaches
 * scrollThreshold. onScrollStateChanged uses the last stored position to ask the fragment for more
 * items when scrolling stops near the end.
 */
package com.dralalio.app.android.ui.page.fashion.home;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

class FeedScrollListener extends RecyclerView.OnScrollListener {
    final HomeFashionFragment fragment;

    FeedScrollListener(HomeFashionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        fragment.scrollState = newState;
        RecyclerView.LayoutManager mLayoutManager = recyclerView.getLayoutManager();

        // More items are requested only when at least one child is laid out and scrolling is idle.
        // For example, with 20 items, stopping while position 17 or later is visible calls
        // onReachEnd.
        int visibleItemCount = mLayoutManager.getChildCount();
        int totalItemCount = mLayoutManager.getItemCount();
        //判断是否滚动到底部
        if ((visibleItemCount > 0) && (fragment.scrollState == RecyclerView.SCROLL_STATE_IDLE)
                && fragment.lastVisiblePosition >= totalItemCount - 3) {
            fragment.onReachEnd();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        fragment.lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
        fragment.firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
        if (fragment.firstVisiblePosition >= HomeFashionFragment.scrollThreshold) {
            fragment.setBackTopVisible(true);
        } else {
            fragment.setBackTopVisible(false);
        }
    }
}
