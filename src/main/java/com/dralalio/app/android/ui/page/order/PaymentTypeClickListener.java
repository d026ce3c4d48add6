package com.dralalio.app.android.ui.page.order;

import android.view.View;

import com.dralalio.app.android.listener.ItemClickListener;

/**
 * Selects a payment type in the pay screen: moves the check mark from the old type to this one.
 */
class PaymentTypeClickListener extends ItemClickListener {

    final MyPaySetActivity activity;
    final int paymentType;

    PaymentTypeClickListener(MyPaySetActivity activity, int paymentType) {
        this.activity = activity;
        this.paymentType = paymentType;
    }

    @Override
    public void onClick(View v) {
        activity.setPaymentTypeVisible(activity.paymentType, false);
        activity.paymentType = paymentType;
        activity.setPaymentTypeVisible(paymentType, true);
    }
}
