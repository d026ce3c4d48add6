/*
 * Response handler for the image-share request that decides how SinaSsoHelper.shareToWeb starts.
 * On success it adds the activity's shareImage under "image" and moves to the UI thread through
 * ImageShareRunnable. On failure or network error it hides loading and shares at once without
 * adding the image. Each path hands shareToWeb a lifecycle listener that reports status 106 and
 * runs async task 0 on start and task 1 on stop.
 */
package com.dralalio.app.android.ui.page.web;

import android.accounts.NetworkErrorException;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.SinaSsoHelper;

import java.util.HashMap;

import org.json.JSONObject;

class ImageShareCallback extends JsonResponseHandler {
    final CyzsWebActivity activity;
    final HashMap shareParams;

    ImageShareCallback(CyzsWebActivity activity, HashMap params) {
        this.activity = activity;
        this.shareParams = params;
    }

    @Override
    public void onSuccess(JSONObject response) {
        // The params map passed in is changed in place, so the image entry stays in it for any
        // other holder of that map.
        this.shareParams.put("image", this.activity.shareImage);
        this.activity.runOnUiThread(new ImageShareRunnable(this));
    }

    @Override
    public void onFailure(Throwable throwable, String error) {
        // Both error paths call shareToWeb directly without a runOnUiThread hop, whereas success
        // hides loading inside ImageShareRunnable.
        this.activity.hideLoading();
        SinaSsoHelper.shareToWeb(this.shareParams, new ShareFailDialogListener(this));
    }

    @Override
    public void onNetworkError(NetworkErrorException exception) {
        this.activity.hideLoading();
        SinaSsoHelper.shareToWeb(this.shareParams, new NetworkFailDialogListener(this));
    }
}
