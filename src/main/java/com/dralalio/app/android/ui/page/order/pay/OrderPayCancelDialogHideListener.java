package com.dralalio.app.android.ui.page.order.pay;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class OrderPayCancelDialogHideListener extends DebouncedClickListener {

    final OrderPayCancelDialog dialog;

    OrderPayCancelDialogHideListener(OrderPayCancelDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Calls dismissDialog only; the confirm listener calls goBackAfterCancel.
        dialog.dismissDialog();
    }
}
