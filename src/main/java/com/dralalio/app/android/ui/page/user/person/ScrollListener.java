package com.dralalio.app.android.ui.page.user.person;

import android.support.v7.widget.RecyclerView;

import com.dralalio.app.android.listener.CountCallback;

import java.util.Iterator;

/**
 * Forwards each scroll state change to every CountCallback in the owning adapter's workItemViews. With
 * none registered it does nothing.
 */
class ScrollListener extends RecyclerView.OnScrollListener {

    final WorkListAdapter owner;

    ScrollListener(WorkListAdapter adapter) {
        super();
        this.owner = adapter;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Iterator iterator = this.owner.workItemViews.iterator();

        while(iterator.hasNext()) {
            CountCallback callback = (CountCallback)iterator.next();
            callback.onIndex(newState);
        }

    }
}
