package com.dralalio.app.android.ui.page.broadcast;

import com.dralalio.app.android.ui.base.fragment.ListLoadCallback;

/**
 * type: ShopKeeperBroadcastActivity 刷新完成后执行行为监听器
 */
class ActivityRefreshListener implements ListLoadCallback {

    final ShopKeeperBroadcastActivity activity;

    ActivityRefreshListener(ShopKeeperBroadcastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean hasData) {
        // The list screen leaves the view state to this callback.
        activity.setViewState(0);
        // A refresh that returns data clears and redraws the visible list. With no data, the old
        // rows stay.
        if (hasData) {
            activity.adapter.clearItems();
            activity.adapter.notifyDataSetChanged();
        }
    }
}
