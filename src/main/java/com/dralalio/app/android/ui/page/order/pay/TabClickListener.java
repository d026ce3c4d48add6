/*
 * Switches the payment method when a tab other than the current one is clicked. The old tab's
 * state is hidden, the new one is shown, and payment is requested again for the new type.
 */
package com.dralalio.app.android.ui.page.order.pay;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class TabClickListener extends DebouncedClickListener {

    final MyPaySetActivity activity;
    final int index;

    TabClickListener(MyPaySetActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (activity.paymentType != index) {
            // Runs before paymentType is overwritten, so the old tab is the one hidden.
            activity.setPaymentTypeVisible(activity.paymentType, false);
            activity.paymentType = index;
            activity.setPaymentTypeVisible(activity.paymentType, true);
            activity.payButton.invalidate();
            activity.intentParsed = false;
            activity.requestPayment(index, false, false);
        }
    }

}
