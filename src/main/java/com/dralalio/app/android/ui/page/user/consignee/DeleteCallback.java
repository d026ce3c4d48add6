/*
 * Handles the server's reply to an address delete. A reply whose data.result is true moves to the
 * UI thread to report success and close the editor. A failure hides the loading state and shows
 * the error's message, or a generic text if it has none.
 */
package com.dralalio.app.android.ui.page.user.consignee;

import android.text.TextUtils;

import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.json.JSONObject;

class DeleteCallback extends JsonResponseHandler {

    final EditConsigneeActivity activity;

    DeleteCallback(EditConsigneeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject json) {
        // A reply with no data object is dropped without any message.
        if (json == null || !json.has("data")) return;
        JSONObject dataJson = json.optJSONObject("data");
        // Only a true result counts as a delete; a false one ends here with nothing shown.
        if (dataJson.optBoolean("result")) {
            activity.runOnUiThread(new DeleteSuccessRunnable(this));
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        activity.hideLoading();
        String errorStr = error.getMessage();
        if (TextUtils.isEmpty(errorStr)) {
            ImageLoadUtils.showToast(activity.getString(R.string.toast_request_failed));
        } else {
            ImageLoadUtils.showToast(errorStr);
        }
    }
}
