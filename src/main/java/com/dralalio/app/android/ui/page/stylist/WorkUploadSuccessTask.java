/*
 * UI-thread step after a successful upload. It shows a toast, copies workId, image and qrLink from
 * the response's data object into the activity's workReturn, then shows state 2 at 100, clears the
 * draft, schedules state 4 after 300 ms and logs event 236 with "4".
 */
package com.dralalio.app.android.ui.page.stylist;

import android.text.TextUtils;

import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.json.JSONObject;

class WorkUploadSuccessTask implements Runnable {
    final WorkUploadCallback parent;
    final JSONObject response;

    WorkUploadSuccessTask(WorkUploadCallback workUploadCallback, JSONObject jSONObject) {
        this.parent = workUploadCallback;
        this.response = jSONObject;
    }

    @Override
    public void run() {
        ImageLoadUtils.showToast("发布成功!");
        JSONObject optJSONObject = this.response.optJSONObject("data");
        // Without a data object the workReturn fields and workReturnJson keep their old values,
        // but the dialog, draft and statistics steps still run.
        if (optJSONObject != null) {
            String optString = optJSONObject.optString("qrLink");
            if (!TextUtils.isEmpty(optString)) {
                this.parent.activity.workReturn.qrLink = optString;
                this.parent.activity.progressDialog.loadQrCode();
            }
            this.parent.activity.workReturn.workId = optJSONObject.optString("workId");
            // The image path from the response is appended to backupApiBaseUrl; an absent field
            // adds an empty string, leaving just the base.
            this.parent.activity.workReturn.image = AppSettings.backupApiBaseUrl + optJSONObject.optString("image");
            this.parent.activity.workReturn.displayImage = this.parent.activity.workReturn.image;
            this.parent.activity.progressDialog.prepareShareParams();
            // An empty workId stores an empty workReturnJson; otherwise the whole data object is
            // kept as text.
            if (TextUtils.isEmpty(this.parent.activity.workReturn.workId)) {
                this.parent.activity.workReturnJson = "";
            } else {
                this.parent.activity.workReturnJson = optJSONObject.toString();
            }
        }
        this.parent.activity.progressDialog.showUploadState(2, 100);
        this.parent.activity.workLayout.clearDraft(this.parent.activity.issueId);
        this.parent.activity.workLayout.postDelayed(new WorkUploadDelayedTask(this), 300L);
        StatisticsController.getInstance(this.parent.activity).statClickDefault(236, "4", "");
    }
}
