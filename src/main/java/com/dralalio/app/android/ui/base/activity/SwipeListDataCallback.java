/*
 * Carries the loader, list callback and refresh flag of one load request. When the loader reports
 * a result, BaseSwipeListActivity.onDataLoaded receives them together with the DataMessage.
 */
package com.dralalio.app.android.ui.base.activity;

import com.dralalio.app.android.data.BaseDataLoader;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.ResultCallback;
import com.dralalio.app.android.ui.base.fragment.ListLoadCallback;

class SwipeListDataCallback implements ResultCallback {
    final BaseSwipeListActivity activity;
    final BaseDataLoader dataLoader;
    final ListLoadCallback callback;
    /**
     * Fixed at construction, so each request needs its own instance to tell refresh results apart
     * from load-more results.
     */
    final boolean isRefresh;

    SwipeListDataCallback(BaseSwipeListActivity activity, BaseDataLoader loader,
                          ListLoadCallback callback, boolean isRefresh) {
        this.activity = activity;
        this.dataLoader = loader;
        this.callback = callback;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onResult(DataMessage dataMessage) {
        activity.onDataLoaded(dataMessage, dataLoader, callback, isRefresh);
    }
}
