/*
 * Server callback for an append comment. On success it passes the response to
 * SimpleCommentResultRunnable on the UI thread; on failure it shows the error text or a fallback
 * and hides loading.
 */
package com.dralalio.app.android.ui.page.order.evaluate;

import android.text.TextUtils;

import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.json.JSONObject;

class SimpleCommentCallback extends JsonResponseHandler {
    final GoodsEvaluateActivity activity;

    SimpleCommentCallback(GoodsEvaluateActivity function) {
        activity = function;
    }

    @Override
    public void onSuccess(JSONObject response) {
        activity.runOnUiThread(new SimpleCommentResultRunnable(this, response));
    }

    /**
     * A null or empty error message is replaced by the fetch_data_error string before the toast.
     */
    @Override
    public void onFailure(Throwable error, String content) {
        String message = error.getMessage();
        if (TextUtils.isEmpty(message)){
            message = activity.resources.getString(R.string.fetch_data_error);
            ImageLoadUtils.showToast(message);
        }else {
            ImageLoadUtils.showToast(message);
        }
        activity.hideLoading();
    }
}
