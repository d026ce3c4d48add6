package com.dralalio.app.android.ui.page.order.list;

import android.view.View;

import com.dralalio.app.android.bean.CYZSOrder;
import com.dralalio.app.android.ui.dialog.self.CYZSAlertDialog;
import com.dralalio.app.android.ui.dialog.self.DialogClickListener;

class ReceiveConfirmListener implements DialogClickListener {
    final ReceiveClickListener clickListener;
    final View view;
    private final CYZSOrder order;

    ReceiveConfirmListener(ReceiveClickListener receiveClickListener, View view) {
        this.clickListener = receiveClickListener;
        this.view = view;
        this.order = receiveClickListener.position < receiveClickListener.adapter.items.size()
                ? (CYZSOrder) receiveClickListener.adapter.items.get(receiveClickListener.position) : null;
    }

    @Override
    public void onClick(CYZSAlertDialog dialog) {
        // The order is taken when the dialog opens, so a list change while it is open cannot
        // put another order in its place. An out-of-range position returns before dismissing.
        if (order == null) {
            return;
        }
        clickListener.adapter.orderController.receiveGoods(order.orderId, new ReceiveCallback(this, order));
        // Dismissed right after the request is sent, not when it completes.
        dialog.dismiss();
    }
}
