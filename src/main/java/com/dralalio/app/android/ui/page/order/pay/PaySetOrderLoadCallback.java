/*
 * Handles the order fetch for the pay set screen. On success it parses the order and an optional
 * cancel popup link into the activity, then continues on the UI thread through OrderLoadedTask. On
 * a failure or network error it dismisses the progress dialog if it is showing, clears the
 * loadingHandler queue and shows a toast, with the failure's own message when it has one.
 * payForAnother is kept on the callback and is not read by these methods.
 */
package com.dralalio.app.android.ui.page.order.pay;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSImageLink;
import com.dralalio.app.android.bean.CYZSOrder;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.json.JSONObject;

class PaySetOrderLoadCallback extends JsonResponseHandler {

    final MyPaySetActivity activity;
    final boolean payForAnother;

    PaySetOrderLoadCallback(MyPaySetActivity activity, boolean payForAnother) {
        this.activity = activity;
        this.payForAnother = payForAnother;
    }

    @Override
    public void onSuccess(JSONObject json) {
        // A response without "data" is ignored: the progress dialog stays up and loadingHandler is not
        // cleared.
        if (json != null && json.has("data")) {
            JSONObject data = json.optJSONObject("data");
            // The order and popup link are written on the response thread, before the UI task is
            // posted.
            activity.order = CYZSOrder.parseObjectFromJSON(data);
            // Without cancelPopup, the previous imageLink is kept.
            if (data.has("cancelPopup")) {
                activity.imageLink = CYZSImageLink.parseToLink(data.optJSONObject("cancelPopup"));
            }
            activity.runOnUiThread(new OrderLoadedTask(this));
        }
    }

    @Override
    public void onFailure(Throwable t, String string) {
        // Checked so that a dialog never created, or already closed, is left alone.
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        // Drops everything still queued on loadingHandler so nothing pending runs after the failure.
        activity.loadingHandler.removeCallbacksAndMessages(null);
        String errMsg = t.getMessage();
        if (TextUtils.isEmpty(errMsg)) {
            ImageLoadUtils.showToast(activity.getString(R.string.net_error_for_get_order));
        } else {
            ImageLoadUtils.showToast(errMsg);
        }
    }

    @Override
    public void onNetworkError(NetworkErrorException e) {
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        // Same cleanup as onFailure, but the toast always shows the generic order error, since no
        // message is taken from the exception.
        activity.loadingHandler.removeCallbacksAndMessages(null);
        ImageLoadUtils.showToast(activity.getString(R.string.net_error_for_get_order));
    }
}
