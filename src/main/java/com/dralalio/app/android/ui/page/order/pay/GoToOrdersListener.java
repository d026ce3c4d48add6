/*
 * Forwards a debounced tap on the pay-cancel dialog's image hot spot to goToOrders, which reopens
 * the order list.
 */
package com.dralalio.app.android.ui.page.order.pay;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class GoToOrdersListener extends DebouncedClickListener {
    final PayCancelDialog dialog;

    GoToOrdersListener(PayCancelDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void onDebouncedClick(View v) {
        dialog.goToOrders();
    }
}
