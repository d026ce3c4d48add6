package com.dralalio.app.android.ui.page.cart.fragment;

import android.app.Activity;
import android.text.TextUtils;

import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.json.JSONObject;

/**
 * Answer to the phone registration of the login dialog; isRefresh is passed on as the keep-login
 * flag of onLoginSuccess.
 */
class CartDataCallback extends JsonResponseHandler {
    final CYZSCartFragment fragment;
    final boolean isRefresh;

    CartDataCallback(CYZSCartFragment fragment, boolean isRefresh) {
        this.fragment = fragment;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onSuccess(JSONObject obj) {
        // The whole response is handled on the UI thread by onLoginSuccess.
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new CartDataUpdateRunnable(this, obj));
    }

    @Override
    public void onFailure(Throwable e, String errorResponse) {
        // Message 5 is the same one the remove callbacks send on failure.
        fragment.activityHandler.sendEmptyMessage(5);
        if (!(TextUtils.isEmpty(e.getMessage()))) {
            ImageLoadUtils.showToast(e.getMessage());
        } else {
            ImageLoadUtils.showResToast(R.string.failed_cart_load);
        }
    }

}
