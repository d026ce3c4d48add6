/*
 * Handles the server reply for a coupon item. On success it queues a FeedbackCouponStatusTask
 * holding this callback and the response through lay.post. On failure it shows a toast.
 */
package com.dralalio.app.android.ui.page.feedback.item;

import android.text.TextUtils;

import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.ui.page.feedback.model.FeedbackCouponInfo;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.json.JSONObject;

/**
 * 优惠券回调
 */
class FeedbackCouponCallback extends JsonResponseHandler {

    final FeedbackCouponItemLay lay;
    final FeedbackCouponInfo state;

    FeedbackCouponCallback(FeedbackCouponItemLay lay, FeedbackCouponInfo state) {
        this.lay = lay;
        this.state = state;
    }

    @Override
    public void onSuccess(JSONObject response) {
        // The task runs later through the item's post queue rather than inside this callback, and
        // it reaches the item and coupon state through the fields above.
        lay.post(new FeedbackCouponStatusTask(this, response));
    }

    @Override
    public void onFailure(Throwable e, String errorResponse) {
        // TextUtils.isEmpty covers both a null and an empty message, and either one falls back to
        // the network-not-connected string.
        ImageLoadUtils.showToast(TextUtils.isEmpty(e.getMessage()) ? lay.resources.getString(R.string.network_not_connect) : e.getMessage());
    }
}
