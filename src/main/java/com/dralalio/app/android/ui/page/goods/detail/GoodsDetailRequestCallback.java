/*
 * JSON response handler for an activity request that carries a forceRefresh flag. On success it
 * hands the data to the UI thread through ApplyResultRunnable; on failure it hides loading and
 * shows a toast.
 */
package com.dralalio.app.android.ui.page.goods.detail;

import android.text.TextUtils;

import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.json.JSONObject;

class GoodsDetailRequestCallback extends JsonResponseHandler {
    final GoodsDetailActivity activity;
    final boolean forceRefresh;

    GoodsDetailRequestCallback(GoodsDetailActivity activity, boolean forceRefresh) {
        this.activity = activity;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public void onSuccess(JSONObject data) {
        // Posted with runOnUiThread so onLoginSuccess runs on the UI thread.
        activity.runOnUiThread(new ApplyResultRunnable(this, data));
    }

    @Override
    public void onFailure(Throwable error, String content) {
        activity.hideLoading();
        // A null or empty error message falls back to the generic purchase-failed string.
        if (!TextUtils.isEmpty(error.getMessage()))
            ImageLoadUtils.showToast(error.getMessage());
        else ImageLoadUtils.showResToast(R.string.goods_purchase_api_failed);
    }
}
