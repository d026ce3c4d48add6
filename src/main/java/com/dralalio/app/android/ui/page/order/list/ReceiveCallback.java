/*
 * Handles the confirm-receipt reply. A data object with result true sends a refresh broadcast for
 * {3} at once, posts another for {4} one second later on the tapped view, and on the UI thread
 * shows a toast and opens evaluation for the order. Failures are ignored.
 */
package com.dralalio.app.android.ui.page.order.list;

import com.dralalio.app.android.bean.CYZSOrder;
import com.dralalio.app.android.utils.BroadcastSender;

import org.json.JSONObject;

import com.dralalio.app.android.controller.JsonResponseHandler;

class ReceiveCallback extends JsonResponseHandler {
    final ReceiveConfirmListener confirmListener;
    final CYZSOrder order;

    ReceiveCallback(ReceiveConfirmListener receiveConfirmListener, CYZSOrder order) {
        this.confirmListener = receiveConfirmListener;
        this.order = order;
    }

    @Override
    public void onSuccess(JSONObject result) {
        // Each check guards a missing or null piece before result is read, and a missing result
        // counts as false.
        if (result != null && result.has("data") && result.optJSONObject("data") != null && result.optJSONObject("data").optBoolean("result")) {
            BroadcastSender.sendRefreshOrderListBroadcast(-1, new int[]{3});
            confirmListener.view.postDelayed(new ReceiveRefreshRunnable(this), 1000);
            ((MyOrderActivity) confirmListener.clickListener.adapter.context).runOnUiThread(new ReceiveToastRunnable(this));
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
    }
}
