/*
 * Handles the delay-receive reply started by WillReceiveClick. A true data.success broadcasts an
 * order list refresh and posts WillReceiveDialogRunnable with data.willReceiveTime, and a failure
 * posts ErrorToastRunnable.
 */
package com.dralalio.app.android.ui.page.order.detail;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.BroadcastSender;

import org.json.JSONObject;

class WillReceiveCallback extends JsonResponseHandler {
    final WillReceiveClick owner;

    WillReceiveCallback(WillReceiveClick owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(JSONObject response) {
        // A null reply, or one without a data key, returns without any UI change.
        if (response == null || !response.has("data"))
            return;
        boolean result = response.optJSONObject("data").optBoolean("success");
        // A missing willReceiveTime reads as 0 and is used only when success is true.
        int willReceiveTime = response.optJSONObject("data").optInt("willReceiveTime");
        if (result) {
            BroadcastSender.sendRefreshOrderListBroadcast(-1, 3);
            owner.activity.runOnUiThread(new WillReceiveDialogRunnable(this, willReceiveTime));
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        owner.activity.runOnUiThread(new ErrorToastRunnable(this));
    }

}
