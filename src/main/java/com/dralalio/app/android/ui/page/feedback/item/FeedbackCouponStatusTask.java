/*
 * Applies a coupon claim response on the coupon layout's message queue. It reads data.status and
 * stores it on the requested coupon. Only when the layout still shows that same coupon does it
 * update the displayed status and show a matching toast. A claimed coupon also triggers a
 * statistics call whose reply goes to FeedbackCouponStatCallback.
 */
package com.dralalio.app.android.ui.page.feedback.item;

import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.json.JSONObject;

class FeedbackCouponStatusTask implements Runnable{

    final FeedbackCouponRequestCallback callback;
    final JSONObject response;

    FeedbackCouponStatusTask(FeedbackCouponRequestCallback c, JSONObject r) {
        callback = c;
        response = r;
    }

    @Override
    public void run() {
        // A missing data object, or data without a status, gives status 0.
        JSONObject data = response.optJSONObject("data");
        int status = data != null ? data.optInt("status") : 0;
        //刷新优惠券领取状态
        callback.coupon.status = status;
        // This is a reference comparison. If the layout has been bound to another coupon since the
        // request was made, the response only updates the coupon object, not the view.
        if (callback.couponLayout.feedback.chatCoupon == callback.coupon) {
            callback.couponLayout.setCouponStatus(status, callback.coupon.type);
            // Any status other than 1, 2 or 4, including the 0 given by a missing status, updates
            // the view but shows no toast.
            switch (status) {
                case 1:
                    //领取失败
                    ImageLoadUtils.showToast("领取失败");
                    break;
                case 4:
                    //已抢光
                    ImageLoadUtils.showToast("领取失败,已抢光");
                    // Clearing the listener stops further claim taps on a coupon that can no
                    // longer be claimed.
                    callback.couponLayout.couponView.setOnClickListener(null);
                    break;
                case 2:
                    //已领取
                    ImageLoadUtils.showToast("已领取");
                    StatisticsController.getInstance(callback.couponLayout.context).statClickSubType(159, 0, "", new FeedbackCouponStatCallback(this));
                    break;
            }
        }
    }
}
