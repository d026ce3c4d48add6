/*
 * Handles the reply to submitting an order from MyPayActivity. A success with data is parsed into
 * a CYZSOrder plus an optional cancelPopup link, and OrderSubmitResultTask applies them on the UI
 * thread. A failure dismisses the progress dialog, then opens the activity's resultUrl in a web
 * page if it is set, or toasts the error otherwise; a network error runs the base handling, toasts
 * a fixed string and dismisses progress.
 */
package com.dralalio.app.android.ui.page.order.pay;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSImageLink;
import com.dralalio.app.android.bean.CYZSOrder;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.ui.page.web.CyzsWebActivity;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.json.JSONObject;

class OrderSubmitCallback extends JsonResponseHandler {
    final MyPayActivity activity;

    OrderSubmitCallback(MyPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject response) {
        if (response == null || !response.has("data")) {
            return;
        }
        JSONObject orderObject = response.optJSONObject("data");
        final CYZSOrder order = CYZSOrder.parseObjectFromJSON(orderObject);
        // optJSONObject can give null when data is not an object, so the cancelPopup lookup is
        // guarded and the link stays null in that case.
        CYZSImageLink imageLink = orderObject != null ? CYZSImageLink.parseToLink(orderObject.optJSONObject("cancelPopup")) : null;
        activity.runOnUiThread(new OrderSubmitResultTask(this, order, imageLink));
    }

    @Override
    public void onFailure(Throwable throwable, String errStr) {
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }

        // A non-empty resultUrl takes over even on failure, so no error message is shown in that
        // case.
        if (!TextUtils.isEmpty(activity.resultUrl)) {
            CyzsWebActivity.start(activity, activity.resultUrl);
        } else {
            String errMsg = throwable.getMessage();
            if (TextUtils.isEmpty(errMsg)) {
                ImageLoadUtils.showToast(activity.getString(R.string.search_empty_error));
            } else {
                ImageLoadUtils.showToast(errMsg);
            }
        }
    }

    @Override
    public void onNetworkError(NetworkErrorException e) {
        super.onNetworkError(e);
        ImageLoadUtils.showResToast(R.string.search_empty_error);
        if (null != activity.progressDialog && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }
}
