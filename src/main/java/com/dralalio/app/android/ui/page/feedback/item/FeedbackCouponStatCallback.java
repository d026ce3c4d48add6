/*
 * Receives the reply to the statistics call that FeedbackCouponStatusTask makes after a coupon is
 * claimed. A success only writes a debug log line.
 */
package com.dralalio.app.android.ui.page.feedback.item;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.LogUtil;

import org.json.JSONObject;

class FeedbackCouponStatCallback extends JsonResponseHandler {

    final FeedbackCouponStatusTask statusTask;

    FeedbackCouponStatCallback(FeedbackCouponStatusTask st) {
        statusTask = st;
    }

    @Override
    public void onSuccess(JSONObject response) {
        LogUtil.debug("---> 统计聊天页领取优惠券的次数");
    }

    @Override
    public void onFailure(Throwable e, String rawData) {
    }
}
