/*
 * Watches scrolling on the forum home list and asks the fragment for more items near the end.
 * onScrolled stores the last and first visible positions in the fragment, and onScrollStateChanged
 * reads the stored last position.
 */
package com.dralalio.app.android.ui.page.forum.home;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

class HomeScrollListener extends RecyclerView.OnScrollListener {
    final ForumHomeFragment2 fragment;

    HomeScrollListener(ForumHomeFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        fragment.pageIndex = newState;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int visibleCount = layoutManager.getChildCount();
        int totalCount = layoutManager.getItemCount();
        if (visibleCount > 0) {
            // Loads more only when scrolling has stopped and the last visible item is within six
            // of the end. For example, with 40 items, a last visible position of 34 or more calls
            // requestMore.
            if (fragment.pageIndex == RecyclerView.SCROLL_STATE_IDLE
                    && fragment.pendingIndex >= totalCount - 6) {
                fragment.requestMore();
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        fragment.pendingIndex = layoutManager.findLastVisibleItemPosition();
        fragment.offset = layoutManager.findFirstVisibleItemPosition();
        if (fragment.listener != null) {
            fragment.listener.onFirstVisibleItemChanged(fragment.offset);
        }
    }
}
