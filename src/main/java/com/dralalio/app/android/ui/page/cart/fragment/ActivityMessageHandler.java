package com.dralalio.app.android.ui.page.cart.fragment;

import android.os.Handler;
import android.os.Message;

import com.dralalio.app.android.ui.base.activity.BaseActivity;

import java.lang.ref.WeakReference;

/**
 * Handler that shows or hides the activity's loading state.
 */
class ActivityMessageHandler extends Handler {
    /**
     * A weak reference, so a finished activity can be collected. Messages that arrive afterwards
     * are ignored.
     */
    private final WeakReference<BaseActivity> activityRef;

    ActivityMessageHandler(BaseActivity activity) {
        activityRef = new WeakReference<BaseActivity>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        BaseActivity activity = activityRef.get();
        if (activity != null) {
            switch (msg.what) {
                // Message 6 shows the loading state (sent before a request) and 5 hides it (sent
                // when a request fails). Other codes are ignored.
                case 6:
                    activity.showLoading();
                    break;

                case 5:
                    activity.hideLoading();
                    break;

                default:
                    break;
            }
        }
    }
}
