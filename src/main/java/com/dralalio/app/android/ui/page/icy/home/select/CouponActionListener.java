/*
 * Supplies the coupon dialog's callbacks for CouponSelectFragment: updates are ignored, and a
 * received coupon shows a toast with its validity range, built from both dates formatted by
 * DateUtils.formatDotDateOnly and joined by a hyphen.
 */
package com.dralalio.app.android.ui.page.icy.home.select;

import com.dralalio.app.android.bean.Coupon;
import com.dralalio.app.android.utils.DateUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CouponListener;

class CouponActionListener implements CouponListener {
    final CouponSelectFragment fragment;

    CouponActionListener(CouponSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCouponUpdated(Coupon coupon) {
        // do nothing
    }

    @Override
    public void onCouponReceived(Coupon coupon) {
        ImageLoadUtils.showToast("领取成功,使用期限: " + DateUtils.formatDotDateOnly(coupon.startTime)
                + "-" + DateUtils.formatDotDateOnly(coupon.endTime));
    }
}
