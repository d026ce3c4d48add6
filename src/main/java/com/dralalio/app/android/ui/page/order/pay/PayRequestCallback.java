/*
 * Receives the JSON reply to the pay request. A reply that carries a data object saves the payment
 * type and passes that object to PayResultTask on the UI thread. Failures and network errors close
 * the progress dialog and show a toast.
 */
package com.dralalio.app.android.ui.page.order.pay;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.json.JSONObject;

class PayRequestCallback extends JsonResponseHandler {

    final MyPaySetActivity activity;

    PayRequestCallback(MyPaySetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject json) {
        if (json != null) {
            if (json.has("data")) {
                JSONObject data = json.optJSONObject("data");
                activity.savePaymentType();
                activity.runOnUiThread(new PayResultTask(this, data));
            }
        }
    }

    @Override
    public void onFailure(Throwable t, String string) {
        // progressDialog must be non-null here. The pay button creates it before the request is
        // sent.
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        // Only when a resultUrl is set does a failure also call onPayFinished(false).
        if (!TextUtils.isEmpty(activity.resultUrl)) {
            activity.onPayFinished(false);
        }
        String errMsg = t.getMessage();
        // An exception with no message falls back to the generic order network error text.
        if (TextUtils.isEmpty(errMsg)) {
            ImageLoadUtils.showToast(activity.getString(R.string.net_error_for_get_order));
        } else {
            ImageLoadUtils.showToast(errMsg);
        }
    }

    @Override
    public void onNetworkError(NetworkErrorException e) {
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        ImageLoadUtils.showToast(activity.getString(R.string.net_error_for_get_order));
    }
}
