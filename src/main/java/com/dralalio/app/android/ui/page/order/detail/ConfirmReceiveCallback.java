/*
 * Handles the server reply to a receive request sent from ConfirmReceiveDialogListener. When
 * data.result is true it logs and toasts, marks the activity's orderDetail as status 8 with
 * commenting allowed, posts ReceiveSuccessRunnable to the UI thread and broadcasts an order list
 * refresh. A false result changes nothing.
 */
package com.dralalio.app.android.ui.page.order.detail;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.BroadcastSender;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.LogUtil;

import org.json.JSONObject;

class ConfirmReceiveCallback extends JsonResponseHandler {
    final ConfirmReceiveDialogListener owner;

    ConfirmReceiveCallback(ConfirmReceiveDialogListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(JSONObject response) {

        boolean result = response.optJSONObject("data").optBoolean("result");
        if (result) {
            LogUtil.debug("---> 订单详情-订单确认收货成功");
            ImageLoadUtils.showToast("确认收货成功");
            // These fields are written before the UI runnable is queued, so the runnable runs
            // after the new state is in place.
            owner.activity.orderDetail.status = 8;
            owner.activity.orderDetail.canComment = true;
            owner.activity.runOnUiThread(new ReceiveSuccessRunnable(this));
            BroadcastSender.sendRefreshOrderListBroadcast(-1, 3, 4);
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
    }

}
