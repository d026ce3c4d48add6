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
        // platformCouponId is set to "1" before access$5400 runs, so the call sees the new id.
        // Then the popup closes.
        activity.platformCouponId = "1";
        MyPayActivity.access$5400(activity, activity.addressLayout.getAddressId(), false);
        activity.discountPopup.dismiss();
    }
}
