/*
 * UI-thread follow-up to a confirmed receipt: it rebinds the activity's status display with 8 and
 * 0L, shows a toast, then opens goods evaluation for the dialog's order, passing that detail's
 * status.
 */
package com.dralalio.app.android.ui.page.order.detail;

import com.dralalio.app.android.ui.page.order.evaluate.GoodsEvaluateActivity;
import com.dralalio.app.android.utils.ImageLoadUtils;

class ReceiveSuccessRunnable implements Runnable {
    final ConfirmReceiveCallback owner;

    ReceiveSuccessRunnable(ConfirmReceiveCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.activity.bindStatus(8, 0L);
        ImageLoadUtils.showToast("收货成功");
        GoodsEvaluateActivity.startForResult(owner.owner.activity, owner.owner.detail.orderId,
                27, owner.owner.detail.status);
    }
}
