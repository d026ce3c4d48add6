/*
 * Handles the response of a body-info load. The model is parsed with Gson from data.bodyInfo and
 * posted to the UI thread as a BodyInfoUiUpdater, which fills the page and hides loading. On
 * failure it shows the exception's message as a toast, or the net_error string when that message
 * is empty, and then hides loading.
 */
package com.dralalio.app.android.ui.page.smartyservice.bodyinfo;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.json.JSONObject;

class BodyInfoLoadCallback extends JsonResponseHandler {
    final SureBodyInfoActivity activity;

    BodyInfoLoadCallback(SureBodyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject response) {
        JSONObject data = response.optJSONObject("data");
        // A missing data object is treated the same as a missing bodyInfo.
        JSONObject bodyInfo = data == null ? null : data.optJSONObject("bodyInfo");

        // A user who never saved body info gets none; the page then fills with empty values.
        SureBodyInfoModel bodyInfoModel = bodyInfo == null ? new SureBodyInfoModel()
                : new Gson().fromJson(bodyInfo.toString(), SureBodyInfoModel.class);
        activity.runOnUiThread(new BodyInfoUiUpdater(this, bodyInfoModel));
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
