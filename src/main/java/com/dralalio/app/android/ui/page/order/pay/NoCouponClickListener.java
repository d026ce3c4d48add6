package com.dralalio.app.android.ui.page.order.pay;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class NoCouponClickListener extends DebouncedClickListener {
    final MyPayActivity activity;

    NoCouponClickListener(MyPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        // platformCouponId is set to "1" before submitOrder runs, so the call sees the new id.
        // Then the popup closes.
        activity.platformCouponId = "1";
        activity.submitOrder(activity.addressLayout.getShippingInfo(), false);
        activity.discountPopup.dismiss();
    }
}
