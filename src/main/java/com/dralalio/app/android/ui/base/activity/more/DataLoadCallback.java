/*
 * Adapts a DataCallback to the activity by passing each result to onDataReceived. The source, the
 * BooleanCallback and the append flag are all fixed at construction, so one instance stays tied to
 * the context of one request.
 */
package com.dralalio.app.android.ui.base.activity.more;

import com.dralalio.app.android.data.DataCallback;
import com.dralalio.app.android.data.DataResult;
import com.dralalio.app.android.data.DataSource;
import com.dralalio.app.android.ui.base.fragment.BooleanCallback;

class DataLoadCallback implements DataCallback {

    final BaseRecyclerActivity activity;
    final DataSource info;
    final BooleanCallback adapter;
    /**
     * Passed through unchanged so onDataReceived can tell an appended page from a fresh load.
     */
    final boolean isAppend;

    DataLoadCallback(BaseRecyclerActivity activity, DataSource info, BooleanCallback adapter, boolean isAppend) {
        this.activity = activity;
        this.info = info;
        this.adapter = adapter;
        this.isAppend = isAppend;
    }

    @Override
    public void onResult(DataResult result) {
        activity.onDataReceived(result, info, adapter, isAppend);
    }

}
