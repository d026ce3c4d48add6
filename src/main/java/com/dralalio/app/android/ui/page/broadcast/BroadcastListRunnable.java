/*
 * Delivers a parsed broadcast page to the load callback's DataCallback on the UI thread, reading
 * refresh, callback and loader from the owning handler.
 */
package com.dralalio.app.android.ui.page.broadcast;

import com.dralalio.app.android.data.DataResult;

import java.util.ArrayList;

class BroadcastListRunnable implements Runnable {
    final BroadcastLoadCallback owner;
    final ArrayList list;

    BroadcastListRunnable(BroadcastLoadCallback broadcastLoadCallback, ArrayList list) {
        this.owner = broadcastLoadCallback;
        this.list = list;
    }

    @Override
    public void run() {
        // The count passed first is the raw parsed list size, taken before buildItems runs.
        owner.callback.onResult(DataResult.success(list.size(), owner.owner.buildItems(owner.refresh, list, 1), owner.owner.getPageNumber(), owner.owner.hasMore));
    }
}
