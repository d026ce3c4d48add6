/*
 * On each TIME_CHECK message the handler creates a full-screen LoadingDialog the first time, adds
 * it to the activity's content view and then shows it.
 */
package com.dralalio.app.android.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.ui.LoadingDialog;

import java.lang.ref.WeakReference;

/**
 * Shows the loading overlay when the delayed TIME_CHECK message arrives; holds the activity
 * weakly so a pending message does not keep it alive.
 */
class HideLoadingHandler extends Handler {
    private final WeakReference<BaseActivity> activityRef;

    HideLoadingHandler(BaseActivity activity) {
        activityRef = new WeakReference<BaseActivity>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        BaseActivity activity = activityRef.get();
        // Messages are dropped if the activity has been collected or is finishing, or if the
        // message is not TIME_CHECK.
        if (activity == null || activity.isFinishing() || msg.what != BaseActivity.TIME_CHECK) {
            return;
        }
        // The dialog is stored on the activity, so later messages reuse one overlay instead of
        // adding another each time.
        if (activity.loadingDialog == null) {
            ViewGroup root = (ViewGroup) activity.findViewById(android.R.id.content);
            activity.loadingDialog = new LoadingDialog(activity);
            // MATCH_PARENT in both directions makes the overlay cover the whole content area.
            root.addView(activity.loadingDialog, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        activity.loadingDialog.setVisibility(View.VISIBLE);
        activity.loadingDialog.show();
    }
}
