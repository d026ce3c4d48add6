package com.dralalio.app.android.ui.page.order.evaluate;

import com.dralalio.app.android.utils.ImageLoadUtils;

import org.json.JSONObject;

/**
 * Posted back to the UI thread once the submit response arrives.
 */
class SubmitResultRunnable implements Runnable {
    final ListCommentCallback callback;
    final JSONObject response;

    SubmitResultRunnable(ListCommentCallback callback, JSONObject response)
    {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run()
    {
        // The loading indicator is hidden before any check, so it goes away on every outcome.
        callback.activity.hideLoading();
        JSONObject data = response.optJSONObject("data");
        if (data != null)
        {
            boolean result = data.optBoolean("result");
            boolean isShow = data.optBoolean("isShow");
            // When data is present but result is false, the error toast is shown.
            if (result)
            {
                callback.activity.handleSubmitResult(data, isShow, callback.list);
            } else
            {
                ImageLoadUtils.showToast(callback.activity.resources.getString(0x7f080153));
            }
        } else
        {
            // The toast also appears when the response has no data object.
            ImageLoadUtils.showToast(callback.activity.resources.getString(0x7f080153));
        }
    }
}
