/*
 * Response handler for the final work upload. Both failure paths reset progressValue and
 * uploadState to 0, clear hasJoined, show upload state 3 and cancel pending upload requests;
 * success resets the same fields, sets hasJoined and posts WorkUploadSuccessTask with the response
 * to the UI thread.
 */
package com.dralalio.app.android.ui.page.stylist;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.controller.StyListUploadController;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.json.JSONObject;

class WorkUploadCallback extends JsonResponseHandler {
    final StyListWorkCreateActivity activity;

    WorkUploadCallback(StyListWorkCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNetworkError(NetworkErrorException networkErrorException) {
        this.activity.hasJoined = false;
        this.activity.progressValue = 0;
        this.activity.uploadState = 0;
        this.activity.progressDialog.showUploadState(3, 0);
        StyListUploadController.getInstance(this.activity).cancelRequests();
    }

    @Override
    public void onSuccess(JSONObject jSONObject) {
        this.activity.progressValue = 0;
        this.activity.uploadState = 0;
        // hasJoined is set here, before the UI task runs, so a pending timeout check no longer
        // shows its toast.
        this.activity.hasJoined = true;
        this.activity.runOnUiThread(new WorkUploadSuccessTask(this, jSONObject));
    }

    @Override
    public void onFailure(Throwable throwable, String content) {
        this.activity.hasJoined = false;
        this.activity.progressValue = 0;
        this.activity.uploadState = 0;
        this.activity.progressDialog.showUploadState(3, 0);
        StyListUploadController.getInstance(this.activity).cancelRequests();
        String message = throwable.getMessage();
        // An empty or null throwable message falls back to the try-later string.
        if (TextUtils.isEmpty(message)) {
            ImageLoadUtils.showToast(this.activity.resources.getString(R.string.network_error_try_later));
        } else {
            ImageLoadUtils.showToast(message);
        }
    }
}
