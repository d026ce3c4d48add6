/*
 * A Runnable that BroadcastCommentCallback posts to the UI thread.
 */
package com.dralalio.app.android.data;

import java.util.ArrayList;

class BroadcastCommentUiTask implements Runnable {
    final ArrayList items;
    final BroadcastCommentCallback parent;

    BroadcastCommentUiTask(BroadcastCommentCallback parent, ArrayList items) {
        this.parent = parent;
        this.items = items;
    }

    @Override
    public void run() {
        // Passes the count parsed from this response, mergeList's return value, the current page
        // and the owner's data type.
        DataResult dataResult = DataResult.fromNetwork(items.size(), parent.owner.mergeList(parent.forceRefresh, items, 1), parent.owner.getCurrentPage(), parent.owner.dataType);
        parent.callback.onResult(dataResult);
    }
}
