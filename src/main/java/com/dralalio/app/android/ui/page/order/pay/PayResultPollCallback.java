/*
 * Handles one poll of a payment's result for PayResultActivity. It stores any activityCoupon as
 * popupImageModel, then drives the activity's timerHandler by payResult: 0 sends message 1 after
 * 1000 ms, 1 stores any payAward as bannerImage and sends message 2 at once, 2 sends message 6,
 * and any other value sends nothing.
 */
package com.dralalio.app.android.ui.page.order.pay;

import android.text.TextUtils;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.CYZSImageLinkModel;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.json.JSONObject;

class PayResultPollCallback extends JsonResponseHandler {
    final PayResultActivity activity;

    PayResultPollCallback(PayResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject response) {
        JSONObject payObject = response.optJSONObject("data");
        // optInt yields 0 when payResult is absent, so a reply without it takes the delayed
        // message 1 path.
        int payResult = payObject.optInt("payResult");
        if (payObject.has("activityCoupon")) {
            activity.popupImageModel = CYZSImageLinkModel.parseObjectFromJSON(payObject.optJSONObject("activityCoupon"));
        }
        if (payResult == 0) {
            activity.timerHandler.sendEmptyMessageDelayed(1, 1000);
        } else if (payResult == 1) {
            if (payObject.has("payAward")) {
                activity.bannerImage = CYZSImage.parseObjectFromJSON(payObject.optJSONObject("payAward"));
            }
            activity.timerHandler.sendEmptyMessage(2);
        } else if (payResult == 2) {
            activity.timerHandler.sendEmptyMessage(6);
        }
    }

    @Override
    public void onFailure(Throwable throwable, String errStr) {
        String errMsg = throwable.getMessage();
        if (TextUtils.isEmpty(errMsg)) {
            ImageLoadUtils.showToast(activity.getString(R.string.search_empty_error));
        } else {
            ImageLoadUtils.showToast(errMsg);
        }
    }
}
