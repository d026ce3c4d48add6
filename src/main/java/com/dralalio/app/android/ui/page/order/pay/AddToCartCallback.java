/*
 * Handles the server reply to an add-to-cart request from MyPayActivity. When the data object
 * reports success it flags user data for reload, updates the global cart count, broadcasts an
 * order-list refresh and finishes the activity, and the loading indicator is hidden on every path.
 * Failures toast the throwable's message, or a fixed string when that message is empty, and
 * network errors run the base handling before toasting.
 */
package com.dralalio.app.android.ui.page.order.pay;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.BroadcastSender;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.OpLogUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class AddToCartCallback extends JsonResponseHandler {
    final MyPayActivity activity;
    final boolean showToast;

    AddToCartCallback(MyPayActivity activity, boolean showToast) {
        this.activity = activity;
        this.showToast = showToast;
    }

    @Override
    public void onSuccess(JSONObject response) {
        JSONObject dataObject = response.optJSONObject("data");
        if (dataObject.optBoolean("success", false)) {
            AppContext.isNeedUpdateUserData = true;
            // cartCount defaults to -1 when absent, which leaves AppContext.userCartCount as it
            // was; a reply with cartCount 3 sets it to 3.
            int cartCount = dataObject.optInt("cartCount", -1);
            if (cartCount != -1) {
                AppContext.userCartCount = cartCount;
            }

            BroadcastSender.sendRefreshOrderListBroadcast(-1, 0, 1);

            if (showToast) {
                Map<String, String> attrs = new HashMap<>();
                // With showToast true, the page param becomes the JSON of one cart.add key with an
                // empty value, set before the activity finishes.
                attrs.put("cart.add", "");
                activity.setPageParam(OpLogUtils.mapToJson(attrs));
            }
            activity.finish();
        }
        activity.hideLoading();
    }

    @Override
    public void onFailure(Throwable throwable, String errStr) {
        String errMsg = throwable.getMessage();
        if (TextUtils.isEmpty(errMsg)) {
            ImageLoadUtils.showToast(activity.resources.getString(R.string.search_empty_error));
        } else {
            ImageLoadUtils.showToast(errMsg);
        }
        activity.hideLoading();
    }

    @Override
    public void onNetworkError(NetworkErrorException e) {
        super.onNetworkError(e);
        ImageLoadUtils.showToast(activity.resources.getString(R.string.search_empty_error));
        activity.hideLoading();
    }
}
