/*
 * Handles the outcome of an image upload for a share dialog, and each outcome ends in a ShareUtils
 * share. Success first stores the uploaded URL under the image key and then shares on the UI
 * thread. Failure and network error hide the loading dialog and share with the parameters
 * unchanged. Every share dismisses the dialog only if sharing succeeds.
 */
package com.dralalio.app.android.ui.page.goods.detail.share;

import android.accounts.NetworkErrorException;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.ShareUtils;

import org.json.JSONObject;

class ImageUploadCallback extends JsonResponseHandler {

    final ShareDialog dialog;

    ImageUploadCallback(ShareDialog shareDialog) {
        dialog = shareDialog;
    }

    @Override
    public void onSuccess(JSONObject jsonobject) {
        dialog.shareParams.put("image", dialog.uploadedUrl);
        // The image entry is stored before this post, so the posted share already includes it.
        dialog.activity.runOnUiThread(new UploadSuccessRunnable(this));
    }

    @Override
    public void onFailure(Throwable throwable, String s) {
        dialog.activity.hideLoadingDialog();
        ShareUtils.share(dialog.activity, dialog.shareParams, 2, dialog.shareSource, new UploadFailureDialogCallback(this));
    }

    @Override
    public void onNetworkError(NetworkErrorException error) {
        dialog.activity.hideLoadingDialog();
        ShareUtils.share(dialog.activity, dialog.shareParams, 2, dialog.shareSource, new NetworkErrorDialogCallback(this));
    }
}
