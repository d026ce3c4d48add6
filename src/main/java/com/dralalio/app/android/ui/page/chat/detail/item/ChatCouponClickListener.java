/*
 * Handles a tap on a coupon message. Accounts with user type 16 get a refusal toast. Every other
 * user starts a claim through the coupon layout's receiveCoupon, using the coupon captured with
 * this listener.
 */
package com.dralalio.app.android.ui.page.chat.detail.item;

import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSChat;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.ImageLoadUtils;

/**
 * 监听优惠卷点击事件
 */
class ChatCouponClickListener extends DebouncedClickListener {

    final ChatCouponItemLay couponLay;

    final CYZSChat chat;

    ChatCouponClickListener(ChatCouponItemLay couponLay, CYZSChat chat) {
        this.couponLay = couponLay;
        this.chat = chat;
    }

    @Override
    public void onDebouncedClick(View clickView) {
        // 商家账号
        if (AppContext.user.userType == 16) {
            ImageLoadUtils.showToast("商家不能领取优惠券");
        }
        else {
            // The coupon comes from the chat stored when the listener was created, not from
            // whatever chat the layout shows at click time.
            couponLay.receiveCoupon(chat.chatCoupon);
        }
    }
}
