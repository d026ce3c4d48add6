/*
 * Receives the order detail response. On success it parses data into the activity's orderDetail
 * and defers binding to OrderDetailUpdateRunnable on the UI thread; on failure or network error it
 * sets the activity's state view to 1.
 */
package com.dralalio.app.android.ui.page.order.detail;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSOrderDetail;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.json.JSONObject;

class OrderDetailLoadCallback extends JsonResponseHandler {
    final CYZSOrderDetailActivity activity;

    OrderDetailLoadCallback(CYZSOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject response) {
        // The parse result may be null; the runnable checks this and shows state 1.
        activity.orderDetail = CYZSOrderDetail.parseObjectFromJSON(response.optJSONObject("data"));
        activity.runOnUiThread(new OrderDetailUpdateRunnable(this));
    }

    @Override
    public void onFailure(Throwable error, String content) {
        String msg = error.getMessage();
        // Falls back to the generic network error string when the error has no message.
        if (TextUtils.isEmpty(msg))
            ImageLoadUtils.showResToast(R.string.msg_network_error);
        else
            ImageLoadUtils.showToast(msg);
        activity.updateStateView(1);
    }

    @Override
    public void onNetworkError(NetworkErrorException e) {
        activity.updateStateView(1);
    }
}
