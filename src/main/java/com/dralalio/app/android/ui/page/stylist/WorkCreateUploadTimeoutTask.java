/*
 * Delayed check that shows the retry toast when the upload progress dialog is still open and the
 * work is not marked as joined.
 */
package com.dralalio.app.android.ui.page.stylist;

import com.dralalio.app.android.R;
import com.dralalio.app.android.utils.ImageLoadUtils;

class WorkCreateUploadTimeoutTask implements Runnable {
    final StyListWorkCreateActivity activity;

    WorkCreateUploadTimeoutTask(StyListWorkCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // WorkUploadCallback sets hasJoined on success, which suppresses the toast.
        if (this.activity.progressDialog.isShowing() && !this.activity.hasJoined) {
            ImageLoadUtils.showResToast(R.string.network_error_retry);
        }
    }
}
