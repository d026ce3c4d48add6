/*
 * Handles a tap on the platform coupon tip: it logs a cart event named platformCouponClick and
 * then opens the tip's link through DeepLinkRouter with the fragment's context.
 */
package com.dralalio.app.android.ui.page.cart.fragment;

import android.view.View;

import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.bean.CouponTipsModel;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class PlatformCouponClickListener extends DebouncedClickListener {

    final CYZSCartFragment fragment;
    /**
     * Fixed at construction, so the link opened is the one held when this listener was made.
     */
    final CouponTipsModel couponTips;

    PlatformCouponClickListener(CYZSCartFragment fragment, CouponTipsModel couponTips) {
        this.fragment = fragment;
        this.couponTips = couponTips;
    }

    @Override
    public void onDebouncedClick(View v) {
        EventStats.trackEventWithType("", "", "cart", "platformCouponClick", null);
        DeepLinkRouter.openUri(couponTips.link, fragment.getContext(), true);
    }

}
