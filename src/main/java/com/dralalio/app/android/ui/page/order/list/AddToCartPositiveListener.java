/*
 * Dialog button handler that closes the dialog, then cancels the captured order through the
 * adapter with the cart flag false; the position comes from the click listener that opened the
 * dialog.
 */
package com.dralalio.app.android.ui.page.order.list;

import com.dralalio.app.android.bean.CYZSOrder;
import com.dralalio.app.android.ui.dialog.self.CYZSAlertDialog;
import com.dralalio.app.android.ui.dialog.self.DialogClickListener;

class AddToCartPositiveListener implements DialogClickListener {
    final AddToCartClickListener clickListener;
    final CYZSOrder order;

    AddToCartPositiveListener(AddToCartClickListener addToCartClickListener, CYZSOrder order) {
        this.clickListener = addToCartClickListener;
        this.order = order;
    }

    @Override
    public void onClick(CYZSAlertDialog dialog) {
        dialog.dismissDialog();
        this.clickListener.adapter.cancelOrder(this.order, false, this.clickListener.position);
    }
}
