/*
 * Passes each RecyclerView scroll-state change to every price mark StylistWorkAdapter has
 * registered, calling onIndex with the new SCROLL_STATE_ value.
 */
package com.dralalio.app.android.ui.page.stylist.adapter;

import android.support.v7.widget.RecyclerView;

import com.dralalio.app.android.listener.CountCallback;

class WorkScrollListener extends RecyclerView.OnScrollListener {

    final StylistWorkAdapter adapter;

    WorkScrollListener(StylistWorkAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        for(CountCallback tmpCountCallback : adapter.scrollListeners){
            tmpCountCallback.onIndex(newState);
        }
    }
}
