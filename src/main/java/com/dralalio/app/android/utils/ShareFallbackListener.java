package com.dralalio.app.android.utils;

import com.dralalio.app.android.listener.ActionCallback;
import com.dralalio.app.android.ui.base.activity.BaseActivity;

import java.util.HashMap;

final class ShareFallbackListener implements LifecycleListener {
    final BaseActivity activity;
    final ActionCallback listener;
    final HashMap params;
    final int shareType;
    final String shareKey;

    ShareFallbackListener(BaseActivity activity, int shareType, String shareKey, ActionCallback listener, HashMap params) {
        this.activity = activity;
        this.shareType = shareType;
        this.shareKey = shareKey;
        this.listener = listener;
        this.params = params;
    }

    @Override
    public void onStart() {
        this.activity.runOnUiThread(new ShareReadyRunnable(this));
    }

    @Override
    public void onStop() {
        if (this.listener != null) {
            this.listener.onCancel();
        }
    }

    @Override
    public void onResume() {
        if (this.listener != null) {
            this.listener.onCancel();
        }
    }

    @Override
    public void onPause() {
        // params must hold "Share_Platform" as a numeric string, or Integer.parseInt throws. The
        // login gets a ShareProgressCallback that ignores the result, and the callback is
        // cancelled right after the login starts.
        LoginHelper.login(this.activity, Integer.parseInt((String) this.params.get("Share_Platform")), 3, 21, new ShareProgressCallback(this), false);
        if (this.listener != null) {
            this.listener.onCancel();
        }
    }
}
