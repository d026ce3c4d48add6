/*
 * Runs on the UI thread after a save. On success it shows the adjust_body_info_success toast and
 * finishes the activity; otherwise it shows a fixed failure toast.
 */
package com.dralalio.app.android.ui.page.smartyservice.bodyinfo;

import com.dralalio.app.android.R;
import com.dralalio.app.android.utils.ImageLoadUtils;

class SubmitResultUpdater implements Runnable {
    final SubmitCallback callback;
    final boolean success;

    SubmitResultUpdater(SubmitCallback callback, boolean success) {
        this.callback = callback;
        this.success = success;
    }

    @Override
    public void run() {
        if (success) {
            ImageLoadUtils.showResToast(R.string.adjust_body_info_success);
            callback.activity.finish();
        } else {
            ImageLoadUtils.showToast("操作失败");
        }

        // Loading is hidden in both outcomes.
        callback.activity.hideLoading();
    }
}
