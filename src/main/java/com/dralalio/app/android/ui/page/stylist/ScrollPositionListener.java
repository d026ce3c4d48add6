/*
 * On every scroll of a list fragment's RecyclerView, records the visible item range on the
 * fragment and reports the first visible position to the fragment's listener when one is set.
 */
package com.dralalio.app.android.ui.page.stylist;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

class ScrollPositionListener extends RecyclerView.OnScrollListener {

    final StyListIssueListFragment fragment;

    ScrollPositionListener(StyListIssueListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The cast assumes a LinearLayoutManager; any other layout manager throws
        // ClassCastException here.
        final LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();

        // headerCount takes the last visible position and loadedCount the first; both are
        // RecyclerView.NO_POSITION (-1) when no item is visible.
        fragment.headerCount = manager.findLastVisibleItemPosition();
        fragment.loadedCount = manager.findFirstVisibleItemPosition();

        if (fragment.listener != null) {
            fragment.listener.onPosition(fragment.loadedCount);
        }
    }

}
