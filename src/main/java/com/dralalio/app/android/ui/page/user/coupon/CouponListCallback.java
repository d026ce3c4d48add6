/*
 * Runs after a coupon list's first page has loaded and sets up the screen around that list.
 */
package com.dralalio.app.android.ui.page.user.coupon;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.ui.base.fragment.ListLoadCallback;

class CouponListCallback implements ListLoadCallback {

    final CouponListFragment fragment;

    CouponListCallback(CouponListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(boolean hasData) {
        // Only the first tab's list, available coupons, makes a tap on the activity's root view
        // open the exchange page.
        if (fragment.couponType == 0) {
            ((MyCouponAcitvity) fragment.activity).rootView.setOnClickListener(new ExchangeClickListener(this));
        }
        // The expiry header shows only when the loader supplies a tip; loader flag 1 points its
        // arrow up.
        if (!TextUtils.isEmpty(fragment.loader.willOverTimeTip)) {
            fragment.updateArrow(fragment.loader.flag == 1);
            fragment.setTitleText(fragment.loader.willOverTimeTip);
            fragment.headerView.setOnClickListener(fragment.createToggleListener());
            fragment.headerView.setVisibility(View.VISIBLE);
        } else {
            fragment.headerView.setVisibility(View.GONE);
        }
    }
}
