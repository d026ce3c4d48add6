/*
 * Response handler for the share-image upload. On success it adds the upload key to the share
 * parameters and shares from the UI thread. On failure or network error it shares at once with the
 * parameters unchanged. Each path passes a listener that finishes the chooser.
 */
package com.dralalio.app.android.ui.page.chooser;

import android.accounts.NetworkErrorException;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.ShareUtils;

import java.util.HashMap;

import org.json.JSONObject;

//请求成功后带上图片分享，失败时直接分享
class ShareImageUploadCallback extends JsonResponseHandler {
    final CYZSShareViewChooser chooser;
    final HashMap params;

    ShareImageUploadCallback(CYZSShareViewChooser chooser, HashMap params) {
        this.chooser = chooser;
        this.params = params;
    }

    @Override
    public void onSuccess(JSONObject response) {
        // Puts the uploaded key (uploadKey) under "image" in the caller's own map, so the caller sees the entry too.
        this.params.put("image", this.chooser.uploadKey);
        // The success share runs on the UI thread through ShareUploadRunnable, which reads params
        // from this handler.
        this.chooser.runOnUiThread(new ShareUploadRunnable(this));
    }

    @Override
    public void onFailure(Throwable error, String content) {
        // Sharing still goes ahead after a failed upload, with no image entry added.
        ShareUtils.shareByType(this.chooser, this.params, this.chooser.shareType, this.chooser.targetId, new ShareUploadFinishListenerTwo(this));
    }

    @Override
    public void onNetworkError(NetworkErrorException networkErrorException) {
        ShareUtils.shareByType(this.chooser, this.params, this.chooser.shareType, this.chooser.targetId, new ShareUploadFinishListenerThree(this));
    }
}
