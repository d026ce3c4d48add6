/*
 * Applies a coupon claim response on the UI thread. It stores the returned status on the coupon
 * and, when the item is still showing that coupon, updates the coupon state and shows a toast for
 * the matching status.
 */
package com.dralalio.app.android.ui.page.chat.detail.item;

import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.json.JSONObject;

class CouponResultTask implements Runnable {

    final CouponRequestCallback callback;
    final JSONObject response;

    CouponResultTask(CouponRequestCallback callback, JSONObject response){
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run(){
        JSONObject data = response.optJSONObject("data");
        // A missing data object counts as status 0, which matches no case below.
        int state = data != null ? data.optInt("status") : 0;
        callback.coupon.status = state;
        // This is a reference comparison: the item view may have been bound to another chat since
        // the request was sent, and in that case the visible state is left alone.
        if(callback.owner.chat.chatCoupon == callback.coupon){
            callback.owner.setCouponState(state, callback.coupon.type);
            switch (state) {
                case 2:
                    ImageLoadUtils.showToast("已领取");
                    //调一次统计数据接口
                    StatisticsController.getInstance(callback.owner.context).statClickSubType(159, 0, "", new CouponStatCallback(this));
                    break;
                case 1:
                    ImageLoadUtils.showToast("领取失败");
                    break;
                case 4:
                    ImageLoadUtils.showToast("领取失败,已抢光");
                    // Only this status also clears the coupon view's click listener, so further
                    // taps do nothing.
                    callback.owner.couponView.setOnClickListener(null);
                    break;
            }
        }
    }
}
