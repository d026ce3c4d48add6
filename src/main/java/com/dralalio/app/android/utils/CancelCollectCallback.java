/*
 * Handles the reply to an uncollect request: it reacts only when data.result is false or missing,
 * by showing a failure toast, and it logs a reply that has no data object.
 */
package com.dralalio.app.android.utils;

import com.dralalio.app.android.controller.JsonResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

final class CancelCollectCallback extends JsonResponseHandler {

    @Override
    public void onSuccess(JSONObject response) {
        if (response != null) {
            try {
                JSONObject data = response.getJSONObject("data");
                // optBoolean gives false for an absent or non-boolean result, so those replies
                // also take the toast branch.
                if (data.optBoolean("result")) {
                } else {
                    ImageLoadUtils.showToast("取消喜欢失败");
                }
            } catch (JSONException e) {
                LogUtil.error("remove collect e:", e);
            }
        }
    }

    @Override
    public void onFailure(Throwable e, String errorResponse) {
    }

}
