/*
 * A debounced tap on the coupon strip opens the coupon dialog, but only when the holder's context
 * is an ICYActivity; in any other context the tap does nothing.
 */
package com.dralalio.app.android.ui.page.icy.home.select.viewholder;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.icy.home.ICYActivity;

class CouponClickListener extends DebouncedClickListener {

    final ICYSelectCouponViewHolder couponHolder;

    CouponClickListener(ICYSelectCouponViewHolder couponHolder) {
        this.couponHolder = couponHolder;
    }

    @Override
    public void onDebouncedClick(View v) {

        if (couponHolder.mContext instanceof ICYActivity) {
            ((ICYActivity) couponHolder.mContext).showCouponDialog();
        }
    }
}
