/*
 * Receives coupon dialog events for the shopkeeper page; only a used coupon gives feedback, a
 * success toast from a string resource, while status changes are ignored.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.Coupon;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CouponListener;

class CouponClickListener implements CouponListener {
    final ShopKeeperActivity activity;

    CouponClickListener(ShopKeeperActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onStatusChanged(Coupon coupon) {

    }

    @Override
    public void onCouponUsed(Coupon coupon) {
        ImageLoadUtils.showToast(activity.getString(R.string.get_coupon_success));
    }
}
