/*
 * Callbacks CouponDialog and CouponUpdateRunnable use to report a restyled coupon and a coupon
 * whose status became 2.
 */
package com.dralalio.app.android.widget;

import com.dralalio.app.android.bean.Coupon;

public interface CouponListener {
    void onStatusChanged(Coupon coupon);
    void onCouponUsed(Coupon coupon);
}
