/*
 * Opens the coupon exchange web page from the available-coupons tab. It first flags the activity
 * so that the pager goes back to the first tab when the user returns.
 */
package com.dralalio.app.android.ui.page.user.coupon;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.web.CyzsWebActivity;

class ExchangeClickListener extends DebouncedClickListener {

    final CouponListCallback callback;

    ExchangeClickListener(CouponListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onDebouncedClick(View v) {
        ((MyCouponAcitvity) callback.fragment.activity).returningFromWeb = true;
        CyzsWebActivity.start(callback.fragment.activity, callback.fragment.loader.exchangeCouponLink, "兑换优惠券",
                false, true);
    }
}
