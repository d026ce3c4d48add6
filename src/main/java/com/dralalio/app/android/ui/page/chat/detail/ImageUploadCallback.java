/*
 * Receives the outcome of an image upload and forwards the image record to the UI thread; each
 * outcome posts its own runnable, and every one of those runnables calls sendImageMessage. The
 * success path replaces unknown dimensions, while all four failure paths first blank remoteImage,
 * so sendImageMessage can tell a failed upload by its empty remoteImage.
 */
package com.dralalio.app.android.ui.page.chat.detail;

import android.accounts.NetworkErrorException;

import com.dralalio.app.android.bean.CYZSUploadImage;
import com.dralalio.app.android.controller.ControllerError;
import com.dralalio.app.android.controller.JsonResponseHandler;

import org.json.JSONObject;

class ImageUploadCallback extends JsonResponseHandler {
     MessageBoardActivity boardActivity;
     CYZSUploadImage uploadImage;

    ImageUploadCallback(MessageBoardActivity boardActivity,CYZSUploadImage uploadImage){
        this.boardActivity = boardActivity;
        this.uploadImage = uploadImage;
    }


    @Override
    public void onSuccess(JSONObject response) {
        int actualWidth = uploadImage.width;
        int actualHeight = uploadImage.height;
        if(response != null){
            // optInt yields 0 when the key is absent, so the reply only helps when it carries the
            // field; e.g. a local -1 × -1 with {"width":640,"height":480} becomes 640 × 480, and a
            // null response keeps the local values.
            if(actualWidth <= 0){
                actualWidth = response.optInt("width");
            }
            if(actualHeight <= 0){
                actualHeight = response.optInt("height");
            }
        }
        uploadImage.height = actualHeight;
        uploadImage.width = actualWidth;
        boardActivity.runOnUiThread(new UploadSuccessRunnable(this));

    }

    @Override
    public void onFailure(Throwable e, String responseString) {
        uploadImage.remoteImage = "";
        boardActivity.runOnUiThread(new UploadFailedRunnable(this));
    }

    @Override
    public void onNetworkFailure(ControllerError errorMessage) {
        uploadImage.remoteImage = "";
        boardActivity.runOnUiThread(new UploadApiErrorRunnable(this));
    }

    @Override
    public void onMessage(String msg) {
        uploadImage.remoteImage = "";

        boardActivity.runOnUiThread(new UploadServerErrorRunnable(this));

    }

    @Override
    public void onNetworkError(NetworkErrorException error) {
        uploadImage.remoteImage = "";
        boardActivity.runOnUiThread(new UploadNetworkErrorRunnable(this));
    }
}
