/*
 * Handles the JSON reply for the default report. On success the "data" object is parsed into a
 * BodyReport and stored on the activity, then ShowDefaultReportRunnable is posted to the UI
 * thread. On failure a network toast is shown and DefaultReportFailedRunnable is posted, which
 * only hides the loading indicator.
 */
package com.dralalio.app.android.ui.page.collocation.report;

import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.json.JSONObject;

class DefaultReportLoadCallback extends JsonResponseHandler {

    final CollocationReportActivity activity;

    DefaultReportLoadCallback(CollocationReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject response) {
        // The report must be stored before the runnable is posted, because
        // ShowDefaultReportRunnable reads it from the activity when it builds the adapter.
        activity.report = BodyReport.fromJson(response.optJSONObject("data"));
        activity.runOnUiThread(new ShowDefaultReportRunnable(this));
    }

    @Override
    public void onFailure(Throwable e, String msg) {
        ImageLoadUtils.showResToast(R.string.network_not_connect);
        activity.runOnUiThread(new DefaultReportFailedRunnable(this));
    }
}
