/*
 * Handles a debounced tap on a coupon message. Users whose userType is 16 only get a toast;
 * everyone else triggers owner.receiveCoupon with the coupon captured when the listener was made.
 */
package com.dralalio.app.android.ui.page.chat.detail.item;

import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSChat;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.ImageLoadUtils;

class CouponClickListener extends DebouncedClickListener {

    final ChatCouponItemLay owner;
    final CYZSChat chat;

    CouponClickListener(ChatCouponItemLay owner, CYZSChat chat){
        this.owner = owner;
        this.chat = chat;
    }

    @Override
    public void onDebouncedClick(View v){
        // 商家账号
        if(AppContext.user.userType == 16){
            ImageLoadUtils.showToast("商家不能领取优惠券");
        }else{
            owner.receiveCoupon(chat.chatCoupon);
        }
    }
}
