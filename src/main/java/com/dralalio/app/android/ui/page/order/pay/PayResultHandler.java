/*
 * Turns an Alipay result string carried in msg.obj into a success flag and reports it through
 * MyPaySetActivity.onPayFinished. The activity is held weakly, so a message arriving after the
 * activity is collected is dropped without a report.
 */
package com.dralalio.app.android.ui.page.order.pay;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class PayResultHandler extends Handler {

    private final WeakReference<MyPaySetActivity> activityRef;

    PayResultHandler(MyPaySetActivity activity) {
        this.activityRef = new WeakReference<MyPaySetActivity>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        boolean result = false;
        MyPaySetActivity activity = activityRef.get();

        if (activity != null) {
            // 支付宝支付情况下，处理订单状态的回调
            int resultStatus = 0;
            if (msg.obj != null) {
                // extractResultStatus must yield a number string; "9000" gives success, and any
                // other value, e.g. "4000", gives failure.
                resultStatus = Integer.valueOf(activity.extractResultStatus(msg.obj.toString()));
            }
            switch (resultStatus) {
                // 9000，代表支付成功，其他的都看做支付失败
                case 9000:
                    result = true;
                    break;
                default:
                    break;
            }

            activity.onPayFinished(result);
        }
    }
}
