/*
 * Handles the result of uploading the captured share card for Weibo. On success it replaces the
 * image entry in the dialog's share parameters with the upload key and shares on the UI thread. On
 * failure or network error it hides the loading indicator and shares with the parameters as they
 * already are.
 */
package com.dralalio.app.android.ui.page.goods.detail.dialog;

import android.accounts.NetworkErrorException;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.ShareUtils;

import org.json.JSONObject;

class ImageUploadCallback extends JsonResponseHandler {
    final RecommendShareDialog dialog;

    ImageUploadCallback(RecommendShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(JSONObject data) {
        //上传成功
        dialog.shareParams.put("image", dialog.uploadedImageUrl);
        // UploadSuccessRunnable hides the loading indicator shown by shareToWeibo before it starts
        // the share.
        dialog.activity.runOnUiThread(new UploadSuccessRunnable(this));
    }

    @Override
    public void onFailure(Throwable error, String content) {
        dialog.activity.hideLoading();
        // The image entry here still holds what the constructor put there (goodsInfo.image),
        // because only onSuccess overwrites it.
        ShareUtils.shareWithListener(dialog.activity, dialog.shareParams, 2, dialog.shareSource, new RetryFailDismissListener(this));
    }

    @Override
    public void onNetworkError(NetworkErrorException e) {
        dialog.activity.hideLoading();
        ShareUtils.shareWithListener(dialog.activity, dialog.shareParams, 2, dialog.shareSource, new ShareFailDismissListener(this));
    }
}
