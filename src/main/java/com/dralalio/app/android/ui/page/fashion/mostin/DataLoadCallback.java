/*
 * Result callback for suit page loads that hands each DataMessage to a DataLoadResultTask on the
 * UI thread. isRefresh is false for first-page loads and true for load-more requests.
 */
package com.dralalio.app.android.ui.page.fashion.mostin;

import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.ResultCallback;

class DataLoadCallback implements ResultCallback {

    final SingleCategoryDpActivity activity;
    final boolean isRefresh;

    DataLoadCallback(SingleCategoryDpActivity activity, boolean isRefresh) {
        this.activity = activity;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onResult(final DataMessage result) {
        activity.runOnUiThread(new DataLoadResultTask(this, result));
    }
}
