/*
 * Shows a centered loading overlay for a BaseActivity when message 1 arrives. The activity is held
 * through a weak reference so queued messages do not keep it alive, and a cleared reference drops
 * the message. The overlay is built once, added to the content view's first child only if that
 * child is a RelativeLayout, and kept in activity.loadingDialog so later messages reuse it rather
 * than adding another.
 */
package com.dralalio.app.android.ui.base.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dralalio.app.android.ui.LoadingDialog;

import java.lang.ref.WeakReference;

class LoadingHandler extends Handler {

    private final WeakReference<BaseActivity> activityRef;

    LoadingHandler(BaseActivity activity) {
        this.activityRef = new WeakReference<BaseActivity>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        BaseActivity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        switch (msg.what) {
            case 1:
                // Skips all work when the overlay already exists with visibility 0, which is
                // View.VISIBLE.
                if (activity.loadingDialog == null || activity.loadingDialog.getVisibility() != 0) {

                    if (activity.loadingDialog == null && !activity.isFinishing()) {
                        View contentView = activity.findViewById(android.R.id.content);

                        // android.R.id.content is the frame that holds the layout given to
                        // setContentView, so child 0 is the page's root view.
                        ViewGroup viewParent = (ViewGroup) contentView;
                        contentView = viewParent.getChildAt(0);
                        // For any other root type no overlay is made, and the null check below
                        // then skips showing it.
                        if (contentView instanceof RelativeLayout) {
                            activity.loadingDialog = new LoadingDialog(activity);
                            // The listener's empty handler makes the overlay absorb taps while it
                            // is shown.
                            activity.loadingDialog.setOnClickListener(new LoadingClickListener(this));
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT);
                            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                            ((RelativeLayout) contentView).addView(activity.loadingDialog, layoutParams);

                        }
                    }
                    // Reached even when the overlay existed but was hidden, so this shows it again
                    // without rebuilding it.
                    if (activity.loadingDialog != null && !activity.isFinishing()) {
                        activity.loadingDialog.setVisibility(View.VISIBLE);
                        activity.loadingDialog.show();
                    }
                }
                break;
        }
    }

}
