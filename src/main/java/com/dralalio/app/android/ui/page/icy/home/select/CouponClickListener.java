/*
 * Handles coupon dialog events for the select page: status changes are ignored, and using a coupon
 * only shows the coupons_usable string as a toast.
 */
package com.dralalio.app.android.ui.page.icy.home.select;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.Coupon;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CouponListener;

class CouponClickListener implements CouponListener {
    final ICYSelectFragment fragment;

    CouponClickListener(ICYSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStatusChanged(Coupon coupon) {
    }

    @Override
    public void onCouponUsed(Coupon coupon) {
        ImageLoadUtils.showToast(fragment.getString(R.string.coupons_usable));
    }
}
