/*
 * Handles the reply to a pay-for-another order. It stores the returned orderId on the activity,
 * shares payUrl to WeChat with the message typed on the pager page, and sets RESULT_OK carrying
 * the order id. Options whose type is not 1 share with a bundled launcher thumbnail, and type 1
 * with the option's own image. A failure only shows a toast.
 */
package com.dralalio.app.android.ui.page.order.pay;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.ImageUtils;
import com.dralalio.app.android.utils.WeixinShareManager;

import org.json.JSONObject;

class PayForAnotherOrderCallback extends JsonResponseHandler {

    final PayForAnotherActivity activity;
    /**
     * Passed unchanged to the share calls.
     */
    final int pageIndex;

    PayForAnotherOrderCallback(PayForAnotherActivity activity, int pageIndex) {
        this.activity = activity;
        this.pageIndex = pageIndex;
    }

    @Override
    public void onSuccess(JSONObject json) {
        JSONObject data = json.optJSONObject("data");
        // A non-empty orderId makes the next submit in PayForAnotherSubmitListener reuse this
        // order through payOrderAgent.
        activity.orderId = data.optString("orderId");
        String orderUrl = data.optString("payUrl");
        // Without a payUrl nothing is shared, but the result is still set.
        if (!TextUtils.isEmpty(orderUrl)) {
            if (activity.agentPay.type != 1) {
                WeixinShareManager.getInstance().shareWebPageWithBitmap(
                        orderUrl, activity.pendingMessage, "我在示例商城有个订单，请你代付",
                        ImageUtils.decodeRawResourceThumbnail(activity, R.drawable.ic_launcher_share), pageIndex, activity, true);
            } else {
                WeixinShareManager.getInstance().shareWebPage(
                        orderUrl, activity.pendingMessage, "我在示例商城有个订单，请你代付",
                        activity.agentPay.image, pageIndex, activity, true);
            }
        }

        Intent result = new Intent();
        result.putExtra("orderId", activity.orderId);
        activity.setResult(Activity.RESULT_OK, result);
    }

    @Override
    public void onFailure(Throwable error, String content) {
        Toast.makeText(activity, "代付订单提交失败，请稍后重试", Toast.LENGTH_SHORT).show();

    }
}
