/*
 * Runs the Alipay PayTask off the main thread, since its pay call blocks, and posts the raw result
 * string as msg.obj to the activity's uiHandler.
 */
package com.dralalio.app.android.ui.page.order.pay;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.dralalio.app.android.utils.ImageLoadUtils;

class AlipayThread extends Thread {

    final MyPaySetActivity activity;
    private String orderInfo;

    AlipayThread(MyPaySetActivity activity, String orderInfo) {
        this.activity = activity;
        this.orderInfo = orderInfo;
    }

    @Override
    public void run() {
        try {
            PayTask canIUsePayTask = new PayTask(activity);
            String result = canIUsePayTask.pay(orderInfo, false);
            Message msg = new Message();
            msg.obj = result;
            activity.uiHandler.sendMessage(msg);
        } catch (Exception e) {
            // On an exception no message is posted, so the activity receives no result; the user
            // only sees this toast.
            ImageLoadUtils.showToast("亲，支付宝支付遇到问题，请更换支付方式或稍后再试~");
        }
    }
}
