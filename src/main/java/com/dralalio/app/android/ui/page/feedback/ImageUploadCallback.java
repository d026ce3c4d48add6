/*
 * Receives the outcome of one image upload and always hands the same CYZSUploadImage back to the
 * activity's submitImage on the UI thread. On success, it fills a size the local decode could not
 * read from the response. Each of the four failure paths first clears remoteImage, and they differ
 * only in the Runnable class they post.
 */
package com.dralalio.app.android.ui.page.feedback;

import android.accounts.NetworkErrorException;

import com.dralalio.app.android.bean.CYZSUploadImage;
import com.dralalio.app.android.controller.ControllerError;
import com.dralalio.app.android.controller.JsonResponseHandler;

import org.json.JSONObject;

class ImageUploadCallback extends JsonResponseHandler {
    final FeedbackListActivity activity;
    final CYZSUploadImage image;

    ImageUploadCallback(FeedbackListActivity activity, CYZSUploadImage image) {
        this.activity = activity;
        this.image = image;
    }

    @Override
    public void onSuccess(JSONObject json) {
        int imageWidth = image.width;
        int imageHeight = image.height;
        // A null response keeps the local size unchanged.
        if (json != null) {
            // For example, a local width of -1 with a response width of 640 gives 640. A positive
            // local width is kept, and a missing key yields 0.
            if (imageWidth <= 0) {
                imageWidth = json.optInt("width");
            }
            if (imageHeight <= 0) {
                imageHeight = json.optInt("height");
            }
        }
        image.width = imageWidth;
        image.height = imageHeight;
        // The post means submitImage runs on the UI thread, whichever thread delivers this
        // callback.
        activity.runOnUiThread(new UploadSuccessNotifier(this));
    }

    @Override
    public void onFailure(Throwable throwable, String content) {
        image.remoteImage = "";
        activity.runOnUiThread(new UploadErrorNotifier(this));
    }

    @Override
    public void onNetworkFailure(ControllerError error) {
        image.remoteImage = "";
        activity.runOnUiThread(new UploadFailNotifier(this));
    }

    @Override
    public void onMessage(String msg) {
        image.remoteImage = "";
        activity.runOnUiThread(new UploadTextNotifier(this));
    }

    @Override
    public void onNetworkError(NetworkErrorException e) {
        image.remoteImage = "";
        activity.runOnUiThread(new UploadNetworkNotifier(this));
    }
}
