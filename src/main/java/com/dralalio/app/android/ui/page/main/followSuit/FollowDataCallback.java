/*
 * Data callback for the follow list that passes each result, with its load-more flag, to a
 * FollowDataUpdateTask run on the UI thread.
 */
package com.dralalio.app.android.ui.page.main.followSuit;

import com.dralalio.app.android.data.DataCallback;
import com.dralalio.app.android.data.DataResult;

/**
 * 拉去数据回调
 */
class FollowDataCallback implements DataCallback {
    final FollowSuitFragment fragment;
    /**
     * True for next-page loads and false for first loads and refreshes, because createCallback
     * passes isLoadMore here.
     */
    final boolean fromRefresh;

    FollowDataCallback(FollowSuitFragment fragment, boolean fromRefresh) {
        this.fragment = fragment;
        this.fromRefresh = fromRefresh;
    }

    @Override
    public void onResult(final DataResult result) {
        // Posting through runOnUiThread keeps the view updates on the main thread, whichever
        // thread delivers the result.
        fragment.activity.runOnUiThread(new FollowDataUpdateTask(this, result));
    }
}
