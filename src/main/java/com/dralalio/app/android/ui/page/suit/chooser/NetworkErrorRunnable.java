/*
 * Runs on the UI thread when the suit detail request fails: it shows the base_error toast and
 * hides the loading view, the same as ErrorRunnable.
 */
package com.dralalio.app.android.ui.page.suit.chooser;

import com.dralalio.app.android.R;
import com.dralalio.app.android.utils.ImageLoadUtils;

class NetworkErrorRunnable implements Runnable {

    final SuitDetailCallback callback;

    NetworkErrorRunnable(SuitDetailCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        ImageLoadUtils.showToast(callback.activity.resources.getString(R.string.base_error));
        callback.activity.hideLoading();
    }
}
