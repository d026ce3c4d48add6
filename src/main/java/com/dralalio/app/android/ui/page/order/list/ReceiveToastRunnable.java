/*
 * Runs on the UI thread after a confirmed receipt: shows a fixed success toast, then opens
 * evaluation for the captured order with the same value 40 that EvaluateClickListener passes.
 */
package com.dralalio.app.android.ui.page.order.list;

import com.dralalio.app.android.ui.page.order.evaluate.GoodsEvaluateActivity;
import com.dralalio.app.android.utils.ImageLoadUtils;

class ReceiveToastRunnable implements Runnable {
    final ReceiveCallback callback;

    ReceiveToastRunnable(ReceiveCallback receiveCallback) {
        this.callback = receiveCallback;
    }

    @Override
    public void run() {
        ImageLoadUtils.showToast("收货成功");
        GoodsEvaluateActivity.startForResult(callback.confirmListener.clickListener.adapter.context, callback.order.orderId, 40, callback.order.status);
    }
}
