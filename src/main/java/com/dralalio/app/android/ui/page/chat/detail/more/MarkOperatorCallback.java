/*
 * Handles the server reply to a mark request from the chat operator layout. It shows a success
 * toast only when the reply's data object reports a true result, and on failure it shows the
 * error's message or a generic failure string.
 */
package com.dralalio.app.android.ui.page.chat.detail.more;

import android.text.TextUtils;

import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.json.JSONObject;

/**
 * 完成对话请求回调
 */
class MarkOperatorCallback extends JsonResponseHandler {
    final ChatOperatorMarkLay operatorLay;

    MarkOperatorCallback(ChatOperatorMarkLay operatorLay) {
        this.operatorLay = operatorLay;
    }

    @Override
    public void onSuccess(JSONObject response) {
        if (response != null) {
            JSONObject dataJson = response.optJSONObject("data");
            // A missing data object or result key counts as false, so no toast is shown.
            if (dataJson != null && dataJson.optBoolean("result")) {
                ImageLoadUtils.showResToast(R.string.operator_success);
            }
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        // A null or empty message falls back to the resource string.
        if (TextUtils.isEmpty(error.getMessage())) {
            ImageLoadUtils.showResToast(R.string.http_request_failure);
        } else {
            ImageLoadUtils.showToast(error.getMessage());
        }
    }
}
