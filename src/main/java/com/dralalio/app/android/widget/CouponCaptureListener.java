package com.dralalio.app.android.widget;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.ImageLoadUtils;

/**
 * Click on an ActivityCouponLay whose coupon opens at a capture time: before that time it only
 * tells the user the coupon is not open yet; from then on it claims the coupon.
 */
class CouponCaptureListener extends DebouncedClickListener {

    final ActivityCouponLay lay;

    CouponCaptureListener(ActivityCouponLay lay) {
        this.lay = lay;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (lay.isCountingDown()) {
            ImageLoadUtils.showToast("未开抢");
        } else if (lay.coupon != null) {
            CouponClickListener.claim(lay, lay.coupon.definitionId);
        }
    }
}
