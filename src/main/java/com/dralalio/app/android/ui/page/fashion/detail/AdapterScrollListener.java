/*
 * Relays every scroll-state change of the RecyclerView it is added to, passing newState to onIndex
 * of each CountCallback in the adapter's scrollListeners, in list order.
 */
package com.dralalio.app.android.ui.page.fashion.detail;

import android.support.v7.widget.RecyclerView;

import com.dralalio.app.android.listener.CountCallback;

class AdapterScrollListener extends RecyclerView.OnScrollListener {
    final FashionDetailAdapter4 adapter;


    AdapterScrollListener(FashionDetailAdapter4 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        for (Object callback : adapter.scrollListeners) {
            ((CountCallback) callback).onIndex(newState);
        }
    }
}
