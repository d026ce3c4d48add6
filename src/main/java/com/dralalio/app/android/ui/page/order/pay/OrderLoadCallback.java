/*
 * Handles the reply to loading an order into MyPayActivity. On success it parses the data object
 * into activity.order, sums the count of every SKU across all groups into pendingRequests, sets
 * allCanBuy and hands the screen update to OrderLoadedUiTask on the UI thread. On failure it sets
 * an OK result carrying refresh_cart and the extra string, dismisses progress, toasts and resets
 * order to an empty CYZSOrder. finishOnError decides whether either error path closes the page.
 */
package com.dralalio.app.android.ui.page.order.pay;

import android.accounts.NetworkErrorException;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSOrder;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.json.JSONObject;

class OrderLoadCallback extends JsonResponseHandler {
    final MyPayActivity activity;
    final boolean finishOnError;

    OrderLoadCallback(MyPayActivity activity, boolean finishOnError) {
        this.activity = activity;
        this.finishOnError = finishOnError;
    }

    @Override
    public void onSuccess(JSONObject response) {
        // A null reply, or one without data, returns without dismissing the progress dialog or
        // changing order.
        if (response == null || !response.has("data")) {
            return;
        }
        JSONObject orderObject = response.optJSONObject("data");
        activity.order = CYZSOrder.parseObjectFromJSON(orderObject);
        // Reset to 0 first so a repeated load does not add to the old total; e.g. groups with SKU
        // counts [2, 1] and [3] give 6.
        activity.pendingRequests = 0;
        for (int i = 0; i < activity.order.groups.size(); i++) {
            for (int j = 0; j < activity.order.groups.get(i).skuList.size(); j++) {
                activity.pendingRequests += activity.order.groups.get(i).skuList.get(j).count;
            }
        }
        activity.allCanBuy = true;
        activity.runOnUiThread(new OrderLoadedUiTask(this));
    }

    @Override
    public void onFailure(Throwable throwable, String extra) {
        Intent data = new Intent();
        data.putExtra("refresh_cart", true);
        data.putExtra("extra_second_kill_end", extra);
        activity.setResult(Activity.RESULT_OK, data);
        if (finishOnError) {
            activity.finish();
        }
        activity.allCanBuy = true;
        if (null != activity.progressDialog && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        activity.hideLoading();

        String errMsg = throwable.getMessage();
        if (TextUtils.isEmpty(errMsg)) {
            ImageLoadUtils.showToast(activity.getString(R.string.search_empty_error));
        } else {
            ImageLoadUtils.showToast(errMsg);
        }
        // Replaced after the toast, so later reads of activity.order see an empty order rather
        // than the one that failed to load.
        activity.order = new CYZSOrder();
    }

    @Override
    public void onNetworkError(NetworkErrorException e) {
        if (finishOnError) {
            activity.finish();
        }
        activity.allCanBuy = true;
        if (null != activity.progressDialog && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        ImageLoadUtils.showToast(activity.getString(R.string.search_empty_error));
    }
}
