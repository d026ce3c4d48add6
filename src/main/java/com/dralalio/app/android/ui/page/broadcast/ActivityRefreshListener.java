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
    public void onResult(boolean isEmpty) {
        // The list screen leaves the view state to this callback.
        activity.setViewState(0);
        // The list screen passes whether the result is empty: an empty refresh clears and redraws
        // the visible list; one that returns rows leaves them.
        if (isEmpty) {
            activity.adapter.clearItems();
            activity.adapter.notifyDataSetChanged();
        }
    }
}
