/*
 * Broadcasts each RecyclerView scroll-state change, the SCROLL_STATE_ value, to every item view
 * MyWorkAdapter has registered, through CountCallback.onIndex.
 */
package com.dralalio.app.android.ui.page.stylist.adapter;

import android.support.v7.widget.RecyclerView;

import com.dralalio.app.android.listener.CountCallback;

class MyWorkScrollListener extends RecyclerView.OnScrollListener {
    final MyWorkAdapter adapter;

    MyWorkScrollListener(MyWorkAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        for (CountCallback tmpCountCallback : adapter.scrollListeners) {
            tmpCountCallback.onIndex(newState);
        }
    }
}
