/*
 * Receives the server's answer to an order cancel request started by the adapter. When the reply's
 * data reports success, it marks user data as needing an update, stores any returned cart count
 * and hands row removal to the activity's UI thread. A failure or network error shows a toast and
 * hides the loading indicator.
 */
package com.dralalio.app.android.ui.page.order.list;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.json.JSONObject;

class CancelOrderCallback extends JsonResponseHandler {
    final OrderListAdapter adapter;
    final boolean cartFlag;
    final int position;

    CancelOrderCallback(OrderListAdapter orderListAdapter, boolean cartFlag, int position) {
        this.adapter = orderListAdapter;
        this.cartFlag = cartFlag;
        this.position = position;
    }

    @Override
    public void onSuccess(JSONObject response) {
        JSONObject data = response.optJSONObject("data");
        if (data.optBoolean("success", false)) {
            int cartCount;
            AppContext.isNeedUpdateUserData = true;
            if (cartFlag) {
                // -1 marks an absent cartCount, so a reply without it leaves the stored cart count
                // unchanged.
                cartCount = data.optInt("cartCount", -1);
                if (cartCount != -1) {
                    AppContext.userCartCount = cartCount;
                }
            }
            cartCount = data.optInt("cartCount", -1);
            if (cartCount != -1) {
                AppContext.userCartCount = cartCount;
            }
            ((MyOrderActivity) adapter.context).runOnUiThread(new CancelOrderRunnable(this));
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        // An error with no message falls back to the generic server-abnormal string resource.
        String errorMsg = error.getMessage();
        if (TextUtils.isEmpty(errorMsg)) {
            ImageLoadUtils.showToast(adapter.resources.getString(R.string.msg_server_abnormal));
        } else {
            ImageLoadUtils.showToast(errorMsg);
        }
        ((MyOrderActivity) adapter.context).hideLoading();
    }

    @Override
    public void onNetworkError(NetworkErrorException e) {
        // The base handler runs first, then the same generic toast used for an empty failure
        // message is shown.
        super.onNetworkError(e);
        ImageLoadUtils.showToast(adapter.resources.getString(R.string.msg_server_abnormal));
        ((MyOrderActivity) adapter.context).hideLoading();
    }
}
