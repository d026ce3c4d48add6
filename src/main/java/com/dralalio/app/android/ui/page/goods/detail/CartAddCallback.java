/*
 * Handles the reply to an add-to-cart request for GoodsDetailActivity. A success hands the JSON to
 * CartAddSuccessRunnable on the UI thread. A failure passes the error's message, or else the
 * add_to_cart_failed string, to ImageLoadUtils.showToast.
 */
package com.dralalio.app.android.ui.page.goods.detail;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.json.JSONObject;

class CartAddCallback extends JsonResponseHandler {
    final GoodsDetailActivity activity;
    /**
     * Kept so that the success path can start the fly-out animation on the view that was tapped.
     */
    final View view;

    CartAddCallback(GoodsDetailActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onSuccess(final JSONObject response) {
        activity.runOnUiThread(new CartAddSuccessRunnable(this, response));
    }

    @Override
    public void onFailure(Throwable error, String msg) {
        String serverError = error.getMessage();
        // A null or empty error message falls back to the localized failure text.
        if (TextUtils.isEmpty(serverError)) {
            ImageLoadUtils.showToast(activity.resources.getString(R.string.add_to_cart_failed));
        } else {
            ImageLoadUtils.showToast("" + serverError);
        }
    }
}
