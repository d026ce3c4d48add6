/*
 * Shows the activity's loading overlay when it receives message 1. The overlay is built on first
 * use and attached either full-screen over the content root or into a custom layout. The new
 * overlay is stored back in the activity's loadingDialog field, so later messages reuse it. Any
 * other message code is ignored.
 */
package com.dralalio.app.android.ui.base.activity;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dralalio.app.android.ui.LoadingDialog;

import java.lang.ref.WeakReference;

class BaseActivityHandler extends Handler {
    /**
     * Held weakly so queued messages don't keep a finished activity alive. Once the activity is
     * collected, messages are dropped.
     */
    private final WeakReference<BaseActivity> activityRef;

    BaseActivityHandler(BaseActivity activity) {
        activityRef = new WeakReference<BaseActivity>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        BaseActivity activity = activityRef.get();
        if (activity != null) {
            switch (msg.what) {
                case 1:
                    // Skips all work when the overlay already exists and is visible, so repeated
                    // messages don't add or show it again.
                    if (activity.loadingDialog == null
                            || activity.loadingDialog.getVisibility() != View.VISIBLE) {
                        // Builds the overlay at most once, and never for an activity that is
                        // finishing.
                        if (activity.loadingDialog == null && !activity.isFinishing()) {
                            final ViewGroup rootViewGroup = (ViewGroup) activity
                                    .findViewById(android.R.id.content);
                            activity.loadingDialog = new LoadingDialog(
                                    activity);
                            if (activity.getBackgroundRes() > 0) {
                                activity.setLoadingBackground(activity.loadingDialog.backgroundView);
                            }
                            final RelativeLayout layout = activity.getCustomLayout();
                            if (layout == null) {
                                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                                        android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                                        android.view.ViewGroup.LayoutParams.MATCH_PARENT);
                                // Without a custom layout, the overlay fills the content root.
                                rootViewGroup.addView(activity.loadingDialog,
                                        params);
                            } else {
                                activity.addLoadingView(layout,
                                        activity.getLoadingResId());
                            }
                        }
                        // String.valueOf turns a null obj into "null". Only an obj whose string
                        // form is exactly "true" sets forceShow.
                        String msg_obj_string = String.valueOf(msg.obj);
                        boolean forceShow = "true".equals(msg_obj_string);
                        if (activity.loadingDialog != null
                                && !activity.isFinishing()) {
                            // With forceShow the overlay is made non-clickable and disabled;
                            // otherwise it is clickable and enabled.
                            activity.loadingDialog.setClickable(!forceShow);
                            activity.loadingDialog.setEnabled(!forceShow);
                            activity.loadingDialog.setVisibility(View.VISIBLE);
                            LoadingDialog loadingDialog = activity.loadingDialog;
                            // An overlay that is a Dialog is shown through VdsAgent.showDialog;
                            // any other overlay is shown by calling show directly.
                            if (!((Object) loadingDialog instanceof Dialog)) {
                                loadingDialog.show();
                            } else {
                                VdsAgent.showDialog((Dialog) (Object) loadingDialog);
                            }
                        }
                    }
                    return;
            }
        }
    }
}
