/*
 * Handles the reply to a work detail collect request. On success it shows a toast only when 'data'
 * holds no true 'result'. On request or network failure it toasts the error message or the
 * love_failed text.
 */
package com.dralalio.app.android.utils;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.JsonResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

final class LikeResultCallback extends JsonResponseHandler {

    @Override
    public void onSuccess(JSONObject json) {
        try {
            if (json != null) {
                JSONObject jData = json.getJSONObject("data");
                // A missing 'data' throws JSONException, which is logged without a toast; a
                // missing 'result' reads as false and shows the toast.
                boolean result = jData.optBoolean("result");
                if (!result) {
                    ImageLoadUtils.showToast("喜欢失败");
                }
            }
        } catch (JSONException e) {
            LogUtil.error("collect e:", e);
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        String msg = error.getMessage();
        if (TextUtils.isEmpty(msg)) {
            ImageLoadUtils.showResToast(R.string.love_failed);
        } else {
            ImageLoadUtils.showToast(msg);
        }
    }

    @Override
    public void onNetworkError(NetworkErrorException networkException) {
        ImageLoadUtils.showResToast(R.string.love_failed);
    }
}
