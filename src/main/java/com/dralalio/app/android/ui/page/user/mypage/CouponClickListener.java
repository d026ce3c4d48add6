package com.dralalio.app.android.ui.page.user.mypage;

import android.view.View;

import com.dralalio.app.android.click.SafeClickListener;
import com.dralalio.app.android.ui.page.user.coupon.MyCouponAcitvity;

class CouponClickListener extends SafeClickListener {
    final MyPageFragment page;

    CouponClickListener(MyPageFragment page) { this.page = page; }

    @Override
    public void onSafeClick(View view) { MyCouponAcitvity.start(page.activity); page.logEvent("4"); }
}
