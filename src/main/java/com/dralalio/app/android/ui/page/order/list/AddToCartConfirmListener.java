/*
 * Dismisses the cancel-order prompt and cancels the order through the adapter, passing true as the
 * second argument and the row position held by the CancelOrderClickListener that built this
 * handler.
 */
package com.dralalio.app.android.ui.page.order.list;

import com.dralalio.app.android.bean.CYZSOrder;
import com.dralalio.app.android.ui.dialog.self.CYZSAlertDialog;
import com.dralalio.app.android.ui.dialog.self.DialogClickListener;

class AddToCartConfirmListener implements DialogClickListener {
    final CancelOrderClickListener holder;
    final CYZSOrder order;

    AddToCartConfirmListener(CancelOrderClickListener holder, CYZSOrder order) {
        this.holder = holder;
        this.order = order;
    }

    @Override
    public void onClick(CYZSAlertDialog cyzsAlertDialog) {
        cyzsAlertDialog.dismissDialog();
        holder.adapter.cancelOrder(order, true, holder.position);
    }
}
