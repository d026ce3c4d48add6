/*
 * Handles the response to the complete-conversation request sent by ChatOperatorMarkLay and tells
 * the user the outcome through toasts.
 */
package com.dralalio.app.android.ui.page.chat.detail.more;

import android.text.TextUtils;

import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.json.JSONObject;

class MarkCompleteCallback extends JsonResponseHandler {

    final ChatOperatorMarkLay owner;

    MarkCompleteCallback(ChatOperatorMarkLay owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(JSONObject response) {
        if (null != response) {
            JSONObject data = response.optJSONObject("data");
            // The success toast appears only when data.result is true. A null response, a missing
            // data object or a false result gives no feedback at all.
            if (data != null && data.optBoolean("result")) {
                ImageLoadUtils.showResToast(R.string.action_dialog_complete_success);
            }
        }
    }

    @Override
    public void onFailure(Throwable e, String response) {
        // Shows the exception message when it has text, and otherwise a generic request-failure
        // string.
        if (TextUtils.isEmpty(e.getMessage())) {
            ImageLoadUtils.showResToast(R.string.http_request_failure);
        } else {
            ImageLoadUtils.showToast(e.getMessage());
        }
    }
}
