/*
 * Handles a debounced tap on a chat coupon. For merchant accounts it shows a toast saying they
 * cannot claim coupons. For any other user it asks the owning coupon layout to request the coupon
 * carried by the bound message.
 */
package com.dralalio.app.android.ui.page.feedback.item;

import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSFeedback;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.ImageLoadUtils;

/**
 * 点击优惠券的事件监听
 */
class FeedbackCouponClickListener extends DebouncedClickListener{

    final FeedbackCouponItemLay couponLayout;
    final CYZSFeedback feedback;

    FeedbackCouponClickListener(FeedbackCouponItemLay lay, CYZSFeedback f) {
        couponLayout = lay;
        feedback = f;
    }

    @Override
    public void onDebouncedClick(View v) {
        // 16: 商家用户
        if(AppContext.user.userType == 16) {
            ImageLoadUtils.showToast("商家不能领取优惠券");
            return;
        }
        couponLayout.requestCoupon(feedback.chatCoupon);
    }
}
