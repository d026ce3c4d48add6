/*
 * Keeps the fragment's first and last visible item positions current as its list scrolls, and
 * passes the first one to the fragment's scroll callback when one is set.
 */
package com.dralalio.app.android.ui.page.user.person;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

class PageListScrollListener extends RecyclerView.OnScrollListener {

    final PersonalPageListFragment fragment;

    PageListScrollListener(PersonalPageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The list must use a LinearLayoutManager; the cast fails for any other manager.
        LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
        fragment.lastVisiblePosition= layoutManager.findLastVisibleItemPosition();
        fragment.firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
        if (fragment.scrollCallback != null)
            fragment.scrollCallback.onPosition(fragment.firstVisiblePosition);
    }
}
