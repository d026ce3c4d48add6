/*
 * Handles the response to submitting test data, like ReportLoadCallback: success parses the data
 * object into the activity's report and binds it through ReportRetryBindRunnable; failure shows a
 * no-connection toast and clears only the loading indicator.
 */
package com.dralalio.app.android.ui.page.collocation.report;

import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.json.JSONObject;

class ReportRetryCallback extends JsonResponseHandler {

    final CollocationReportActivity activity;

    ReportRetryCallback(CollocationReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject result) {
        activity.report = BodyReport.fromJson(result.optJSONObject("data"));
        activity.runOnUiThread(new ReportRetryBindRunnable(this));
    }

    @Override
    public void onFailure(Throwable error, String errorStr) {
        ImageLoadUtils.showResToast(R.string.app_no_internet);
        activity.runOnUiThread(new ReportRetryRefreshRunnable(this));
    }
}
