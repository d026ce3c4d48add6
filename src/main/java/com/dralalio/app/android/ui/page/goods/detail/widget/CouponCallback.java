/*
 * Shows a toast when a coupon is used, with the text read through the goods-detail owner layout's
 * context; status changes are ignored.
 */
package com.dralalio.app.android.ui.page.goods.detail.widget;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.Coupon;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CouponListener;

/**
 * 优惠券回调
 */
class CouponCallback implements CouponListener {
    final GoodsDetailOwnerLay owner;

    CouponCallback(GoodsDetailOwnerLay lay) {
        owner = lay;
    }

    @Override
    public void onStatusChanged(Coupon coupon) {
        // NOOP
    }

    @Override
    public void onCouponUsed(Coupon coupon) {
        ImageLoadUtils.showToast(owner.context.getString(R.string.coupon_used_tips));
    }
}
