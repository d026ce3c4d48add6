/*
 * Relays each RecyclerView scroll state change to every CountCallback the adapter has collected in
 * scrollAwareViews, passing the new state as the index.
 */
package com.dralalio.app.android.ui.page.fashion.detail;

import android.support.v7.widget.RecyclerView;

import com.dralalio.app.android.listener.CountCallback;

class FashionDetailScrollListener extends RecyclerView.OnScrollListener {

    final FashionDetailAdapter2 adapter;

    FashionDetailScrollListener(FashionDetailAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        for (Object o : adapter.scrollAwareViews)
            ((CountCallback) o).onIndex(newState);
    }

}
