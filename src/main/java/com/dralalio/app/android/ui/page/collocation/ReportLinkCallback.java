/*
 * Handles the report-link request: success passes the link to a runnable on the UI thread, failure
 * shows a toast and hides loading.
 */
package com.dralalio.app.android.ui.page.collocation;

import android.text.TextUtils;

import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.json.JSONObject;

class ReportLinkCallback extends JsonResponseHandler {

    final CollocationActivity activity;

    @Override
    public void onFailure(Throwable error, String content) {
        // An error without a message falls back to the network-not-connected string.
        if (TextUtils.isEmpty(error.getMessage())) {
            ImageLoadUtils.showResToast(R.string.network_not_connect);
        } else {
            ImageLoadUtils.showToast(error.getMessage());
        }
        activity.hideLoading();
    }

    ReportLinkCallback(CollocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject rsp) {
        // A missing data object or key gives an empty string, since optString also returns empty
        // for absent keys.
        String reportLink = rsp.optJSONObject("data") == null ? "" : rsp.optJSONObject("data").optString("reportLink");
        activity.runOnUiThread(new ReportLinkRunnable(this, reportLink));
    }
}
