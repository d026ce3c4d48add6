/*
 * Applies a claim result: reads data.status from the response and stores it on the claimed coupon.
 * Only if the layout still shows that same coupon does it refresh the coupon state and give a
 * toast for the status.
 */
package com.dralalio.app.android.ui.page.chat.detail.item;

import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.json.JSONObject;

/**
 * 根据领取结果更新优惠券状态
 */
class ChatCouponStatusTask implements Runnable {

    final ChatCouponRequestCallback callback;

    final JSONObject data;

    ChatCouponStatusTask(ChatCouponRequestCallback callback, JSONObject data) {
        this.callback = callback;
        this.data = data;
    }

    @Override
    public void run() {
        JSONObject body = data.optJSONObject("data");
        // A missing "data" object or a missing "status" key both give 0, which matches no case
        // below, so only the stored status and view state change.
        int status = body != null ? body.optInt("status") : 0;
        callback.coupon.status = status;
        // This is a reference comparison; if the layout has been rebound to another coupon, the
        // result stays on the model and the view is left alone.
        if (callback.itemLay.chat.chatCoupon == callback.coupon) {
            callback.itemLay.setCouponState(status, callback.coupon.type);
            switch (status) {
                case 2:
                    ImageLoadUtils.showToast("已领取");
                    // A successful claim (status 2) is also counted in statistics as click
                    // sub-type 159.
                    StatisticsController.getInstance(callback.itemLay.context).statClickSubType(159, 0, "", new ChatCouponStatCallback(this));
                    break;
                case 1:
                    ImageLoadUtils.showToast("领取失败");
                    break;
                case 4:
                    ImageLoadUtils.showToast("领取失败,已抢光");
                    // After a sold-out result (4), clearing the listener stops further claim
                    // attempts on this view; a plain failure (1) keeps it so the user can try
                    // again.
                    callback.itemLay.couponView.setOnClickListener(null);
                    break;
            }
        }
    }
}
