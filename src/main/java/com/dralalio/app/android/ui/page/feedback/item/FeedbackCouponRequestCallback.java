/*
 * Receives the result of a coupon claim request. On success it posts a FeedbackCouponStatusTask to
 * the coupon layout, so the status update runs on that view's message queue. On failure it shows
 * the error's message, or the network-error string when that message is null or empty.
 */
package com.dralalio.app.android.ui.page.feedback.item;

import android.text.TextUtils;

import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.ui.page.feedback.bean.ChatCoupon;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.json.JSONObject;

class FeedbackCouponRequestCallback extends JsonResponseHandler{

    final FeedbackCouponItemLay couponLayout;
    final ChatCoupon coupon;

    FeedbackCouponRequestCallback(FeedbackCouponItemLay lay, ChatCoupon c) {
        couponLayout = lay;
        coupon = c;
    }

    @Override
    public void onSuccess(JSONObject response) {
        couponLayout.post(new FeedbackCouponStatusTask(this, response));
    }

    @Override
    public void onFailure(Throwable e, String rawData) {
        ImageLoadUtils.showToast(TextUtils.isEmpty(e.getMessage())? couponLayout.resources.getString(R.string.netErrorMsg):e.getMessage());
    }
}
