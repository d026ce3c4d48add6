/*
 * Turns ShareCallback outcomes into reactions on CYZSShareTextActivity, posting each one to the UI
 * thread as a small Runnable. Success hides the loading indicator and finishes the activity, while
 * failure and repeat only hide the loading indicator.
 */
package com.dralalio.app.android.ui;

import com.dralalio.app.android.utils.LoginHelper;
import com.dralalio.app.android.utils.ShareCallback;

class ShareTextCallback implements ShareCallback {
    final CYZSShareTextActivity activity;

    ShareTextCallback(CYZSShareTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.runOnUiThread(new ShareTextDoneRunnable(this));
    }

    @Override
    public void onFail() {
        activity.runOnUiThread(new ShareTextStopRunnable(this));
    }

    @Override
    public void onRepeat() {
        activity.runOnUiThread(new ShareTextErrorRunnable(this));
    }

    @Override
    public void onUnauthorized() {
        activity.runOnUiThread(new ShareTextSuccessRunnable(this));
        // Share_Platform must hold an integer string or parseInt throws; any progress from the
        // login flow resubmits the share.
        LoginHelper.startLoginFull(activity, Integer.parseInt(CYZSShareTextActivity.shareParams.get("Share_Platform")), 3, 21, new ShareTextResultListener(this), false);
    }
}
