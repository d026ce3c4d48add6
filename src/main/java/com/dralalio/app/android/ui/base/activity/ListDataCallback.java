package com.dralalio.app.android.ui.base.activity;

import com.dralalio.app.android.data.BaseDataLoader;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.ResultCallback;
import com.dralalio.app.android.ui.base.fragment.LoadResultListener;

/**
 * Holds the loader, listener and refresh flag captured when the request was made, and hands them
 * to handleLoadResult together with the result.
 */
class ListDataCallback implements ResultCallback {
    final BaseListActivity activity;
    final BaseDataLoader dataSource;
    final LoadResultListener listener;
    final boolean refresh;

    ListDataCallback(BaseListActivity activity, BaseDataLoader dataSource, LoadResultListener listener, boolean refresh) {
        this.activity = activity;
        this.dataSource = dataSource;
        this.listener = listener;
        this.refresh = refresh;
    }

    @Override
    public void onResult(DataMessage message) {
        activity.handleLoadResult(message, dataSource, listener, refresh);
    }
}
