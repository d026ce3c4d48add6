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
        // Fades the dialog out and dismisses it only; the confirm listener calls goBackAfterCancel.
        dialog.hideAnimation();
    }
}
