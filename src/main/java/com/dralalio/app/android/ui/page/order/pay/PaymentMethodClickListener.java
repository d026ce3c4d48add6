package com.dralalio.app.android.ui.page.order.pay;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class PaymentMethodClickListener extends DebouncedClickListener {
    final MyPayActivity activity;
    final String method;

    PaymentMethodClickListener(MyPayActivity activity, String method) {
        this.activity = activity;
        this.method = method;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Stores "1" under this key in groupCouponMap before submitOrder runs, so the call sees
        // it. Any earlier value for the key is replaced.
        activity.groupCouponMap.put(method, "1");
        activity.submitOrder(activity.addressLayout.getShippingInfo(), false);
        activity.discountPopup.dismiss();
    }
}
