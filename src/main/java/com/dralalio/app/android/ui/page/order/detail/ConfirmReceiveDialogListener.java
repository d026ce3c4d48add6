/*
 * Confirm button handler for the receive-goods dialog. It sends the receive request for the
 * captured order with a ConfirmReceiveCallback, which reaches the activity and detail back through
 * this listener, and then dismisses the dialog.
 */
package com.dralalio.app.android.ui.page.order.detail;

import com.dralalio.app.android.bean.CYZSOrderDetail;
import com.dralalio.app.android.ui.dialog.self.CYZSAlertDialog;
import com.dralalio.app.android.ui.dialog.self.DialogClickListener;

class ConfirmReceiveDialogListener implements DialogClickListener {
    final CYZSOrderDetailActivity activity;
    final CYZSOrderDetail detail;

    ConfirmReceiveDialogListener(CYZSOrderDetailActivity activity, CYZSOrderDetail detail) {
        this.activity = activity;
        this.detail = detail;
    }

    @Override
    public void onClick(CYZSAlertDialog dialog) {
        activity.orderController.receiveGoods(detail.orderId, new ConfirmReceiveCallback(this));
        dialog.dismiss();
    }

}
