/*
 * Drives paging for the list fragment: onScrolled stores the first and last visible positions in
 * the fragment and reports the first to its scrollListener, and onScrollStateChanged uses the
 * stored last position to call onReachBottom once scrolling stops near the end.
 */
package com.dralalio.app.android.ui.page.newgoodsgroupbuy;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

    final NewGoodsGroupBuyListFragment fragment;

    LoadMoreScrollListener(NewGoodsGroupBuyListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        this.fragment.tabIndex = newState;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();

        // State 0 is RecyclerView's idle state; the check fires when the last visible position is
        // within 6 of the item count, e.g. with 40 items a last position of 34 or more calls
        // onReachBottom.
        if (visibleItemCount > 0 && this.fragment.tabIndex == 0 && this.fragment.pendingOffset >= (totalItemCount - 6)) {
            this.fragment.onReachBottom();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The cast accepts a LinearLayoutManager or its GridLayoutManager subclass.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int lastPosition = layoutManager.findLastVisibleItemPosition(); // position end
        this.fragment.pendingOffset = lastPosition;
        this.fragment.scrollOffset = layoutManager.findFirstVisibleItemPosition(); // offset
        if(fragment.scrollListener != null){
            fragment.scrollListener.onPosition(fragment.scrollOffset );
        }
    }

}
