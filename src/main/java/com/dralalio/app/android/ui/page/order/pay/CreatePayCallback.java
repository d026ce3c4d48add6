/*
 * Handles the server reply to an agent-pay order request: it stores the returned order id on the
 * activity, shares the pay link when one is returned, and sets the activity result so the caller
 * receives the order id.
 */
package com.dralalio.app.android.ui.page.order.pay;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.RequestManager;
import com.dralalio.app.android.utils.ResourceUtils;

import org.json.JSONObject;

class CreatePayCallback extends JsonResponseHandler {

    final PayForAnotherActivity activity;
    final int index;

    CreatePayCallback(PayForAnotherActivity activity, int index) {
        super();
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onSuccess(JSONObject response) {
        JSONObject data = response.optJSONObject("data");
        activity.orderId = data.optString("orderId");
        String replaceUrl = data.optString("payUrl");
        if (!TextUtils.isEmpty(replaceUrl)) {
            // Type 1 options share their own image; every other type shares the bundled share
            // icon.
            if (activity.currentAgentPay.type != 1) {
                RequestManager.getInstance().share(replaceUrl, activity.inputText,
                        "我在穿衣助手有个订单，请你代付",
                        ResourceUtils.getDrawableUri(activity, R.drawable.agent_pay_share_icon), index, activity, true);
            } else {
                RequestManager.getInstance().share(replaceUrl, activity.inputText,
                        "我在穿衣助手有个订单，请你代付",
                        activity.currentAgentPay.image,
                        index, activity, true);
            }
        }

        // Runs even when no pay link came back, so the order id is still reported when the
        // activity finishes.
        Intent intent = new Intent();
        intent.putExtra("orderId", activity.orderId);
        activity.setResult(Activity.RESULT_OK, intent);
    }

    @Override
    public void onFailure(Throwable e, String errorMsg) { }
}
