/*
 * Handles the response that says whether the user has taken the collocation test. When a "data"
 * object is present, it stores isTest (true only for 1) and reportLink in
 * AppContext.collocationTest, then posts CollocationTestReadyRunnable to pick the screen. Without
 * "data" nothing happens, and loading stays shown. On failure it hides loading and shows the
 * exception message, or a fallback string resource when the message is empty.
 */
package com.dralalio.app.android.ui.page.collocation;

import android.text.TextUtils;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CollocationTestModel;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.json.JSONObject;

class CollocationTestCallback extends JsonResponseHandler {
    final CollocationActivity activity;

    CollocationTestCallback(CollocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject response) {
        JSONObject data = response.optJSONObject("data");
        if (data != null) {
            AppContext.collocationTest = new CollocationTestModel(data.optInt("isTest") == 1, data.optString("reportLink"));

            // The model is stored before the runnable is posted, because the runnable reads
            // AppContext.collocationTest to choose between the suit view and the step form.
            activity.runOnUiThread(new CollocationTestReadyRunnable(this));
        }
    }

    @Override
    public void onFailure(Throwable ex, String error_msg) {
        activity.hideLoading();
        String msg = ex.getMessage();
        if (TextUtils.isEmpty(msg)) {
            ImageLoadUtils.showResToast(2131231485);
        } else {
            ImageLoadUtils.showToast(msg);
        }
    }
}
