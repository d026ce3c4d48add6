/*
 * Tracks which rows of a PersonalTabFragment list are on screen. After each scroll it stores the
 * first and last visible positions in the fragment, and passes the first to positionCallback when
 * one is set.
 */
package com.dralalio.app.android.ui.page.user.person;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

class ScrollPositionListener extends RecyclerView.OnScrollListener {
    final PersonalTabFragment fragment;

    ScrollPositionListener(PersonalTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Throws ClassCastException unless the list uses a LinearLayoutManager.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        fragment.lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
        fragment.firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();

        if(fragment.positionCallback != null){
            fragment.positionCallback.onPositionChanged(fragment.firstVisiblePosition);
        }
    }
}
