/*
 * Tracks a tab's visible range and requests the next page when the list stops close to its end. On
 * each scroll it records the first and last visible positions and passes the first one to the
 * activity, which toggles the scroll-to-top button.
 */
package com.dralalio.app.android.ui.page.icy.suits;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

class SuitScrollListener extends RecyclerView.OnScrollListener {
    final ICYSuitSubFragment fragment;
    SuitScrollListener(ICYSuitSubFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView view, int newState) {
        fragment.scrollState = newState;
        RecyclerView.LayoutManager manager = view.getLayoutManager();
        int childCount = manager.getChildCount();
        int totalCount = manager.getItemCount();
        // The check runs only when scrolling has stopped and at least one item is laid out.
        if (childCount > 0 && fragment.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            // 距离底部不足6项时加载下一页
            if (fragment.lastVisiblePosition >= totalCount - 6) {

                fragment.onReachBottom();
            }
        }

    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        // Assumes the layout manager is a LinearLayoutManager. Any other type makes this cast
        // throw.
        LinearLayoutManager manager = (LinearLayoutManager) view.getLayoutManager();
        fragment.lastVisiblePosition = manager.findLastVisibleItemPosition();
        fragment.firstVisiblePosition = manager.findFirstVisibleItemPosition() ;
        if(fragment.scrollListener != null){
            fragment.scrollListener.onPosition(fragment.firstVisiblePosition);
        }
    }
}
