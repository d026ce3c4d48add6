/*
 * Resets the detail screen's list weight each time a list load finishes, whether or not it
 * returned data.
 */
package com.dralalio.app.android.ui.page.broadcast;

import com.dralalio.app.android.ui.base.fragment.ListLoadCallback;

/**
 * type: BroadcastDetailActivity 刷新完成后执行行为监听器
 */
class BroadcastRefreshListener implements ListLoadCallback {

    final BroadcastDetailActivity activity;

    BroadcastRefreshListener(BroadcastDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean hasData) {
        activity.setListFullWeight();
    }
}
