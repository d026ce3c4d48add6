/*
 * Idle callback that asks Tinker's UpgradePatchRetry to retry loading, and sends a report when
 * that call returns true.
 */
package com.dralalio.app.android.utils.tinker;

import android.os.MessageQueue;

import com.tencent.tinker.lib.util.UpgradePatchRetry;

class RetryPatchIdleHandler implements MessageQueue.IdleHandler {

    final LoadReporter reporter;

    RetryPatchIdleHandler(LoadReporter reporter) {
        this.reporter = reporter;
    }


    @Override
    public boolean queueIdle() {
        if (UpgradePatchRetry.getInstance(reporter.getContext()).onPatchRetryLoad()) {
            TinkerReport.reportRetryPatch();
        }

        // Returning false tells MessageQueue to remove this handler, so it runs once per
        // registration.
        return false;
    }
}
