package com.dralalio.app.android.ui.page.order.list;

import android.view.View;

import com.dralalio.app.android.bean.CYZSOrder;
import com.dralalio.app.android.ui.dialog.self.CYZSAlertDialog;
import com.dralalio.app.android.ui.dialog.self.DialogClickListener;

class ReceiveConfirmListener implements DialogClickListener {
    final ReceiveClickListener clickListener;
    final View view;

    ReceiveConfirmListener(ReceiveClickListener receiveClickListener, View view) {
        this.clickListener = receiveClickListener;
        this.view = view;
    }

    @Override
    public void onClick(CYZSAlertDialog dialog) {
        // Checked again because the list can change while the dialog is open. An out-of-range
        // position returns before dismissing, so the dialog stays open.
        if (clickListener.adapter.items.isEmpty() || clickListener.position >= clickListener.adapter.items.size()) {
            return;
        }
        CYZSOrder order = (CYZSOrder) clickListener.adapter.items.get(clickListener.position);
        clickListener.adapter.orderController.receiveGoods(order.orderId, new ReceiveCallback(this, order));
        // Dismissed right after the request is sent, not when it completes.
        dialog.dismiss();
    }
}
