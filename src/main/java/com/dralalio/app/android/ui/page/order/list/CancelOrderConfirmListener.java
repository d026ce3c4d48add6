/*
 * Counterpart of AddToCartConfirmListener: it dismisses the dialog and cancels the order through
 * the adapter with false as the second argument, at the position held by the originating click
 * handler.
 */
package com.dralalio.app.android.ui.page.order.list;

import com.dralalio.app.android.bean.CYZSOrder;
import com.dralalio.app.android.ui.dialog.self.CYZSAlertDialog;
import com.dralalio.app.android.ui.dialog.self.DialogClickListener;

class CancelOrderConfirmListener implements DialogClickListener {
    final CancelOrderClickListener holder;
    final CYZSOrder order;

    CancelOrderConfirmListener(CancelOrderClickListener holder, CYZSOrder order) {
        this.holder = holder;
        this.order = order;
    }

    @Override
    public void onClick(CYZSAlertDialog cyzsAlertDialog) {
        cyzsAlertDialog.dismissDialog();
        holder.adapter.cancelOrder(order, false, holder.position);
    }
}
