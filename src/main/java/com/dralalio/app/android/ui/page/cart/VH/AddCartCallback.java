/*
 * Handles the server reply to an add-to-cart request started by
 * CartRecommendGoodsVH.addCardComplete. A success reply with result 0 is passed to AddCartRunnable
 * on the UI thread. Failures and network errors show a toast instead.
 */
package com.dralalio.app.android.ui.page.cart.VH;

import android.accounts.NetworkErrorException;
import android.app.Activity;
import android.text.TextUtils;

import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.json.JSONObject;

class AddCartCallback extends JsonResponseHandler {
    final CartRecommendGoodsVH vh;

    AddCartCallback(CartRecommendGoodsVH vh) {
        this.vh = vh;
    }

    @Override
    public void onSuccess(final JSONObject response) {
        // A holder without a context cannot reach an Activity, so the reply is dropped.
        if (vh.mContext == null)
            return;

        int result = response.optInt("result");
        // Any nonzero result is ignored here, with no toast. The cast requires mContext to be an
        // Activity.
        if (result == 0) {
            ((Activity) vh.mContext).runOnUiThread(new AddCartRunnable(this, response));
        }
    }

    @Override
    public void onFailure(Throwable e, String response) {
        // A null or empty exception message falls back to the unknown_error string.
        String message = e.getMessage();
        ImageLoadUtils.showToast(TextUtils.isEmpty(message) ? ImageLoadUtils.getString(R.string.unknown_error) : message);
    }

    @Override
    public void onNetworkError(NetworkErrorException e) {
        //重写网络错误，提示用户友好信息
        ImageLoadUtils.showToast(vh.mContext.getResources().getString(R.string.common_tip_network_error));
    }
}
