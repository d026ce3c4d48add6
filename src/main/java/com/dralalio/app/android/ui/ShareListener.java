/*
 * Maps share callbacks to work on the activity's UI thread. onStart hides loading and closes the
 * screen, and onStop and onResume only hide loading. onPause hides loading and starts a login for
 * Share_Platform, whose completion retries the share through ShareRetryListener.
 */
package com.dralalio.app.android.ui;

import com.dralalio.app.android.utils.LifecycleListener;
import com.dralalio.app.android.utils.LoginHelper;

class ShareListener implements LifecycleListener {
    final CYZSShareTextActivity activity;

    ShareListener(CYZSShareTextActivity cyzsShareTextActivity) {
        activity = cyzsShareTextActivity;
    }

    @Override
    public void onStart() {
        activity.runOnUiThread(new ShareSuccessRunnable(this));
    }

    @Override
    public void onStop() {
        activity.runOnUiThread(new ShareHideLoadingRunnable(this));
    }

    @Override
    public void onResume() {
        activity.runOnUiThread(new ShareErrorRunnable(this));
    }

    @Override
    public void onPause() {
        activity.runOnUiThread(new ShareCancelRunnable(this));
        // Throws if shareParams has no numeric Share_Platform value.
        LoginHelper.login(activity, Integer.parseInt(CYZSShareTextActivity.shareParams.get("Share_Platform")),3,21,new ShareRetryListener(this),false);
    }
}
