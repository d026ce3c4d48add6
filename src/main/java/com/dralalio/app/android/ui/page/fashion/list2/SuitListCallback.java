/*
 * Receives a page-load result from the data source and posts it to the UI thread as a
 * SuitListRunnable, together with the append flag the activity chose.
 */
package com.dralalio.app.android.ui.page.fashion.list2;

import com.dralalio.app.android.data.DataCallback;
import com.dralalio.app.android.data.DataResult;

class SuitListCallback implements DataCallback {
    final boolean refresh;
    final SingleCategoryDpActivity activity;

    SuitListCallback(SingleCategoryDpActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onResult(final DataResult res) {
        activity.runOnUiThread(new SuitListRunnable(this, res));
    }
}
