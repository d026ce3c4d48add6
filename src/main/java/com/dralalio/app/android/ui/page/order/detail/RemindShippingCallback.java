/*
 * Handles the shipping reminder reply. Any success response, whether data.success is true or
 * false, shows a toast, clears canRemindShipping on the activity's detail and disables the action
 * button through DisableRemindRunnable. A failure only logs and shows a toast, so the button stays
 * usable.
 */
package com.dralalio.app.android.ui.page.order.detail;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.LogUtil;

import org.json.JSONObject;

class RemindShippingCallback extends JsonResponseHandler {

    final CYZSOrderDetailActivity activity;

    RemindShippingCallback(CYZSOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject response) {
        boolean result = response.optJSONObject("data").optBoolean("success");
        LogUtil.debug("---> 订单详情-提醒发货" + result);
        ImageLoadUtils.showToast(result ? "提醒发货成功" : "您已提醒发货，请耐心等待");
        activity.orderDetail.canRemindShipping = false;
        activity.runOnUiThread(new DisableRemindRunnable(this));
    }

    @Override
    public void onFailure(Throwable error, String content) {
        LogUtil.debug("---> 订单详情-提醒发货失败" + content);
        ImageLoadUtils.showToast("提醒发货失败，请稍后重试");
    }

}
