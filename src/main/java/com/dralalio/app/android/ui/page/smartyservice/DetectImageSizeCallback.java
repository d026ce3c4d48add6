/*
 * Handles the upload response: fills the selected photo's missing min and max values from the
 * returned width and height, labels it with the uploaded key and starts detection via what 2.
 * Every failure callback shows the upload-failed state.
 */
package com.dralalio.app.android.ui.page.smartyservice;

import android.accounts.NetworkErrorException;

import com.dralalio.app.android.controller.ControllerError;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.ui.page.forum.post.filter.model.FilterItem;

import org.json.JSONObject;

class DetectImageSizeCallback extends JsonResponseHandler {
    final SmartYDetectImageActivity activity;
    DetectImageSizeCallback(SmartYDetectImageActivity paramActivity) {
        activity = paramActivity;
    }
    @Override
    public void onSuccess(JSONObject response) {
        FilterItem item = activity.selectedPhoto;
        int minValue = item.getMinValue();
        int maxValue = item.getMaxValue();
        if (response != null) {
            // Only values at or below zero are replaced, and optInt yields 0 for a missing key;
            // e.g. min 0, max 900 with width 640, height 480 gives min 640, max 900.
            minValue = minValue <= 0 ? response.optInt("width") : minValue;
            maxValue = maxValue <= 0 ? response.optInt("height") : maxValue;
        }
        // With a null response the photo keeps its own values.
        item.setMinValue(minValue);
        item.setMaxValue(maxValue);
        item.setLabel(activity.uploadedKey);
        activity.handler.sendEmptyMessage(2);
    }

    @Override
    public void onFailure(Throwable error, String content) {
        activity.showUploadFailed();
    }

    @Override
    public void onNetworkFailure(ControllerError error) {
        activity.showUploadFailed();
    }

    @Override
    public void onMessage(String response) {
        activity.showUploadFailed();
    }

    @Override
    public void onNetworkError(NetworkErrorException error) {
        activity.showUploadFailed();
    }
}
