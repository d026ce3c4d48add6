/*
 * Adapts the ResultCallback interface to BaseListActivity. It keeps the data source, the load
 * listener and whether the request was a refresh, and passes all three with each result to
 * onDataLoaded, because the callback itself delivers only the message.
 */
package com.dralalio.app.android.ui.base.activity;

import com.dralalio.app.android.data.BaseDataLoader;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.ResultCallback;
import com.dralalio.app.android.ui.base.fragment.ListLoadCallback;

class ListDataCallback implements ResultCallback {
    final BaseListActivity activity;
    final BaseDataLoader dataSource;
    final ListLoadCallback listener;
    final boolean refresh;

    ListDataCallback(BaseListActivity activity, BaseDataLoader dataSource, ListLoadCallback listener, boolean refresh) {
        this.activity = activity;
        this.dataSource = dataSource;
        this.listener = listener;
        this.refresh = refresh;
    }

    @Override
    public void onResult(DataMessage message) {
        activity.onDataLoaded(message, dataSource, listener, refresh);
    }
}
