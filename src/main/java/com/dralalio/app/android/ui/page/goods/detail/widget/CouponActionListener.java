/*
 * Reacts to coupon events from CouponListener: when a coupon is used, it shows a toast with the
 * coupon's validity window, and it ignores status changes.
 */
package com.dralalio.app.android.ui.page.goods.detail.widget;

import com.dralalio.app.android.bean.Coupon;
import com.dralalio.app.android.utils.DateUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CouponListener;

class CouponActionListener implements CouponListener {
    private final GoodsDetailOwnerLay lay;

    CouponActionListener(GoodsDetailOwnerLay lay) {
        this.lay = lay;
    }

    @Override
    public void onStatusChanged(Coupon coupon) {}

    @Override
    public void onCouponUsed(Coupon coupon) {
        // Both times go through DateUtils.formatDotDateOnly and are joined with a hyphen, so the
        // toast ends with start-end.
        ImageLoadUtils.showToast("领取成功,使用期限: " + DateUtils.formatDotDateOnly(coupon.startTime) + "-" + DateUtils.formatDotDateOnly(coupon.endTime));
    }
}
