/*
 * Confirm button of the order-pay cancel dialog: a debounced click runs the dialog's
 * goBackAfterCancel, unlike the hide button, which only dismisses.
 */
package com.dralalio.app.android.ui.page.order.pay;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class OrderPayCancelDialogConfirmListener extends DebouncedClickListener {

    final OrderPayCancelDialog dialog;

    OrderPayCancelDialogConfirmListener(OrderPayCancelDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDebouncedClick(View v) {
        dialog.goBackAfterCancel();
    }
}
