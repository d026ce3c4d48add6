/*
 * Handed to the login flow that starts for an unauthorized share; any progress report, whatever
 * its values, resubmits the share.
 */
package com.dralalio.app.android.ui;

import com.dralalio.app.android.utils.ProgressListener;

class ShareTextResultListener implements ProgressListener {
    final ShareTextCallback owner;

    ShareTextResultListener(ShareTextCallback callback) {
        owner = callback;
    }

    @Override
    public void onProgress(int progress, int total) {
        owner.activity.submitShare();
    }
}
