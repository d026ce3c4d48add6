/*
 * Handles the publish request's response for the work-creation page. Every outcome resets
 * pendingCode and publishState to 0. Success sets hasJoined and passes the response to
 * PublishSuccessRunnable on the UI thread. Failure and network errors clear hasJoined, put the
 * dialog in state 3 and reset the upload controller.
 */
package com.dralalio.app.android.ui.page.stylist;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.controller.StyListUploadController;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.json.JSONObject;

/**
 * 发布的回调
 */
class PublishWorkCallback extends JsonResponseHandler {

    final StyListWorkCreateActivity activity;

    PublishWorkCallback(StyListWorkCreateActivity activity) {
        this.activity = activity;
    }

    /**
     * 发布成功
     */
    @Override
    public void onSuccess(final JSONObject response) {

        activity.pendingCode = 0;
        activity.publishState = 0;
        activity.hasJoined = true;

        // The flags are set before posting. runOnUiThread runs the view updates on the main
        // thread, directly if the call is already there.
        activity.runOnUiThread(new PublishSuccessRunnable(this, response));
    }

    /**
     * 处理错误异常
     *
     * @param error
     * @param content
     */
    @Override
    public void onFailure(Throwable error, String content) {
        activity.hasJoined = false;
        activity.pendingCode = 0;
        activity.publishState = 0;
        // publishState was just zeroed, so the dialog receives state 3 with progress 0.
        activity.publishDialog.setUploadState(3, activity.publishState);
        StyListUploadController.getInstance(activity).reset();

        // The throwable's message is shown when present, otherwise the upload_fail string; content
        // is ignored.
        String msg = error.getMessage();
        if (TextUtils.isEmpty(msg)) {
            ImageLoadUtils.showToast(activity.resources.getString(R.string.upload_fail));
        } else {
            ImageLoadUtils.showToast(msg);
        }
    }

    /**
     * 网络错误的回调
     *
     * @param e 网络错误异常
     */
    @Override
    public void onNetworkError(NetworkErrorException e) {
        activity.hasJoined = false;
        activity.pendingCode = 0;
        activity.publishState = 0;
        activity.publishDialog.setUploadState(3, activity.publishState);
        // Unlike onFailure, a network error shows no toast.
        StyListUploadController.getInstance(activity).reset();
    }
}
