/*
 * Drives the pay result screen through messages and holds the activity only weakly. Message 1 asks
 * for the pay result again up to five times, then shows state 4 and reloads orders with sort order
 * 0. Message 2 shows state 2 and reloads with sort order 1, and message 6 shows state 8 and
 * reloads with sort order 0. Messages 3, 4 and 5 only queue one another.
 */
package com.dralalio.app.android.ui.page.order.pay;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class PayResultPageHandler extends Handler {
    private final WeakReference<PayResultActivity> activityRef;

    PayResultPageHandler(PayResultActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        final PayResultActivity activity = activityRef.get();
        if (activity == null) {
            // Once the activity has been collected, messages are dropped.
            return;
        }
        switch (msg.what) {
            case 1: {
                // poll the pay result up to five times before giving up
                if (activity.pollCount < 5) {
                    activity.orderController.getPayResult(activity.orderId, activity.createPayQueryCallback());
                    // The count rises after each query, so from a count of 0 five queries are sent
                    // and the next message ends the polling.
                    activity.pollCount++;
                } else {
                    activity.showState(4);
                    activity.backToOrder = false;
                    activity.orderDataLoader.setSortOrder(0);
                    activity.orderDataLoader.load(activity.createCallback(activity.orderDataLoader));
                }
                break;
            }
            case 2: {
                activity.showState(2);
                activity.backToOrder = true;
                activity.orderDataLoader.setSortOrder(1);
                activity.orderDataLoader.load(activity.createCallback(activity.orderDataLoader));
                break;
            }
            case 3: {
                // Messages 3, 4 and 5 form a loop, 3 to 4 to 5 to 3, with one step every 500 ms.
                sendEmptyMessageDelayed(4, 500);
                break;
            }
            case 4: {
                sendEmptyMessageDelayed(5, 500);
                break;
            }
            case 5: {
                sendEmptyMessageDelayed(3, 500);
                break;
            }
            case 6: {
                activity.showState(8);
                activity.backToOrder = false;
                activity.orderDataLoader.setSortOrder(0);
                activity.orderDataLoader.load(activity.createCallback(activity.orderDataLoader));
                break;
            }
        }
    }
}
