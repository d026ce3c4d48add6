/*
 * Drives a once-a-second loop for the goods card. Each message with code 1 updates the countdown
 * and the coupons, then schedules the next code-1 message. Messages with any other code are
 * ignored.
 */
package com.dralalio.app.android.ui.activity;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class GoodsCardHandler extends Handler {

    /**
     * The activity is held weakly so it can be collected while messages are still queued; once the
     * reference is cleared, handleMessage returns early and stops rescheduling.
     */
    private final WeakReference<GoodsCardActivity> activityRef;

    GoodsCardHandler(GoodsCardActivity goodscardactivity) {
        activityRef = new WeakReference(goodscardactivity);
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        GoodsCardActivity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        switch (message.what) {
        default:
            return;

        case 1:
            // Ticks once a second until the messages are removed
            removeMessages(1);
            activity.updateCountdown();
            activity.refreshCoupons();
            sendEmptyMessageDelayed(1, 1000L);
            break;
        }
    }
}
