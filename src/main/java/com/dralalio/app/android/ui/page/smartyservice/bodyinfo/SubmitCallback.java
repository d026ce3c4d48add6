/*
 * Handles the save response by reading success as data.success == 1 and posting the outcome to the
 * UI thread as a SubmitResultUpdater. On failure it shows the exception's message, or net_error
 * when that message is empty, and then hides loading.
 */
package com.dralalio.app.android.ui.page.smartyservice.bodyinfo;

import android.text.TextUtils;

import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.json.JSONObject;

class SubmitCallback extends JsonResponseHandler {
    final SureBodyInfoActivity activity;

    SubmitCallback(SureBodyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject response) {
        JSONObject data = response.optJSONObject("data");
        // A missing key counts as failure, because optInt returns 0 for it, and so does any value
        // other than 1.
        final boolean isSuccess = data.optInt("success") == 1;

        activity.runOnUiThread(new SubmitResultUpdater(this, isSuccess));
    }

    @Override
    public void onFailure(Throwable e, String errorMsg) {
        if (!TextUtils.isEmpty(e.getMessage())) {
            ImageLoadUtils.showToast(e.getMessage());
        } else {
            ImageLoadUtils.showResToast(R.string.net_error);
        }
        activity.hideLoading();
    }
}
