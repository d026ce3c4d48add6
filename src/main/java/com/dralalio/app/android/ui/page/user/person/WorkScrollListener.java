/*
 * Relays the list's scroll-state changes to each item view the work adapter has bound, through
 * that view's ScrollListener; scroll distances are not passed on.
 */
package com.dralalio.app.android.ui.page.user.person;

import android.support.v7.widget.RecyclerView;

import com.dralalio.app.android.callback.ScrollListener;

class WorkScrollListener extends RecyclerView.OnScrollListener {
    final WorkAdapter adapter;

    WorkScrollListener(WorkAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        for (ScrollListener item : adapter.workItems) {
            item.onScrollStateChanged(newState);
        }
    }
}
