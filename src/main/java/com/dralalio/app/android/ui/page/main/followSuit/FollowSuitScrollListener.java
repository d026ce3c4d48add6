/*
 * Scroll listener that records the first and last visible positions on each scroll. It reports the
 * first position to the tab listener when one is set. It asks for the next page when scrolling
 * stops near the end.
 */
package com.dralalio.app.android.ui.page.main.followSuit;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * 列表滚动监听
 */
class FollowSuitScrollListener extends RecyclerView.OnScrollListener {
    final FollowSuitFragment fragment;

    FollowSuitScrollListener(FollowSuitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int state) {
        fragment.scrollState = state;
        RecyclerView.LayoutManager gm = recyclerView.getLayoutManager();
        int itemCount = gm.getChildCount();
        int totalItemCount = gm.getItemCount();

        // A child count of zero means no rows are laid out yet, so nothing is requested.
        if ((itemCount > 0) && (fragment.scrollState == RecyclerView.SCROLL_STATE_IDLE)) {
            // Fires within six rows of the end. With 40 items, a last visible position of 34 or
            // more calls onStateStart, which ignores repeats while a load is in flight.
            if (fragment.lastVisiblePosition >= totalItemCount - 6) {
                fragment.onStateStart();
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        fragment.lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
        fragment.firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();

        if (null != fragment.positionListener) {
            fragment.positionListener.onPositionChanged(fragment.firstVisiblePosition);
        }
    }
}
