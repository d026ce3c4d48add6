/*
 * Opens the coupon screen from the page's activity and then logs event "4" through the page.
 */
package com.dralalio.app.android.ui.page.user.mypage;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.user.coupon.MyCouponAcitvity;

class CouponClickListener extends DebouncedClickListener {
    final MyPageFragment page;

    CouponClickListener(MyPageFragment page) { this.page = page; }

    @Override
    public void onDebouncedClick(View view) { MyCouponAcitvity.start(page.activity); page.logEvent("4"); }
}
