/*
 * Server callback for a first evaluation. On success it passes the response to
 * SubmitResultRunnable on the UI thread; on failure it shows the error text, or a generic message
 * when the text is empty, and hides loading.
 */
package com.dralalio.app.android.ui.page.order.evaluate;

import android.text.TextUtils;

import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.ImageLoadUtils;

import java.util.ArrayList;

import org.json.JSONObject;

class ListCommentCallback extends JsonResponseHandler {
    final GoodsEvaluateActivity activity;
    /**
     * The goods list that was submitted, stored with the activity for the success path to read.
     */
    final ArrayList list;

    ListCommentCallback(GoodsEvaluateActivity function, ArrayList items) {
        activity = function;
        list = items;
    }

    @Override
    public void onSuccess(JSONObject response) {
        activity.runOnUiThread(new SubmitResultRunnable(this, response));
    }

    @Override
    public void onFailure(Throwable error, String content) {
        String errorMessage = error.getMessage();
        if (TextUtils.isEmpty(errorMessage)) {
            errorMessage = activity.resources.getString(R
                    .string.fetch_data_error);
            ImageLoadUtils.showToast(errorMessage);
        } else {
            ImageLoadUtils.showToast(errorMessage);
        }
        activity.hideLoading();
    }

}
