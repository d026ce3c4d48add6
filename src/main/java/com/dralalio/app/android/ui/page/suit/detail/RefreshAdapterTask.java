/*
 * Appends the given items to the recommend adapter reached through the callback's host, then calls
 * notifyDataSetChanged so the whole list rebinds, not just the new rows.
 */
package com.dralalio.app.android.ui.page.suit.detail;

import java.util.List;

class RefreshAdapterTask implements Runnable {

    final RecommendSuitsCallback owner;
    final List items;

    RefreshAdapterTask(final RecommendSuitsCallback owner, final List items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public void run() {
        owner.host.recommendAdapter.addSuits(items);
        owner.host.recommendAdapter.notifyDataSetChanged();
    }
}
