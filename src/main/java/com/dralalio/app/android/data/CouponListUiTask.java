package com.dralalio.app.android.data;

import java.util.List;

/**
 * Delivers one coupon page on the UI thread. dataList holds only this page, not the loader's full
 * list.
 */
class CouponListUiTask implements Runnable {
    final CouponListCallback owner;
    final List coupons;

    CouponListUiTask(CouponListCallback owner, List coupons) {
        this.owner = owner;
        this.coupons = coupons;
    }

    @Override
    public void run() {
        owner.callback.onResult(DataMessage.ofListNoJson(coupons.size(), owner.owner.getAppendNum(owner.append, coupons, 1), owner.owner.getTotalNum(), coupons));
    }
}
