/*
 * A Runnable posted by MediaCommentCallback to the UI thread.
 */
package com.dralalio.app.android.data;

import java.util.ArrayList;

class MediaCommentUiTask implements Runnable {
    final ArrayList items;
    final MediaCommentCallback parent;

    MediaCommentUiTask(MediaCommentCallback parent, ArrayList items) {
        this.parent = parent;
        this.items = items;
    }

    @Override
    public void run() {
        // Uses getAppendNum, as the callback's no-activity path does, so both delivery paths
        // report the same figures.
        DataResult dataResult = DataResult.fromNetwork(items.size(), parent.owner.getAppendNum(parent.forceRefresh, items, 1), parent.owner.getCurrentPage(), parent.owner.dataType);
        parent.callback.onResult(dataResult);
    }
}
