/*
 * Receives a load result for the waterfall activity and passes it to handleLoadResult, together
 * with the refresh flag fixed at construction. One instance therefore serves one kind of request.
 */
package com.dralalio.app.android.ui.base.activity;

import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.ResultCallback;

class WaterfallDataCallback implements ResultCallback<Object> {
    final BaseWaterfallActivity activity;
    final boolean isRefresh;

    WaterfallDataCallback(BaseWaterfallActivity activity, boolean isRefresh) {
        this.activity = activity;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onResult(DataMessage<Object> dataMessage) {
        activity.handleLoadResult(dataMessage, isRefresh);
    }
}
