/*
 * Forwards each scroll state change of the RecyclerView to every CountCallback in the host
 * adapter's exposedViews, passing the new state through onIndex.
 */
package com.dralalio.app.android.ui.page.fashion.detail;

import android.support.v7.widget.RecyclerView;

import com.dralalio.app.android.listener.CountCallback;

class FashionScrollListener extends RecyclerView.OnScrollListener {

    final FashionDetailAdapter<?> host;

    FashionScrollListener(final FashionDetailAdapter<?> host) {
        this.host = host;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        for (CountCallback countCallback : host.exposedViews)
            countCallback.onIndex(newState);
    }
}
