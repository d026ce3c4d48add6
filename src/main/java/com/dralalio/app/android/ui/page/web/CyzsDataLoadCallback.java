/*
 * Handles the JSON response of a request, and every outcome ends in SinaSsoHelper.shareToWeb with
 * the same params map. On success, the activity's shareImage is added under "image", and hiding
 * the loader and sharing move to the UI thread through CyzsDataUiTask. On failure or a network
 * error, the loader is hidden and sharing starts directly from this callback. Each outcome uses
 * its own lifecycle listener.
 */
package com.dralalio.app.android.ui.page.web;

import android.accounts.NetworkErrorException;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.SinaSsoHelper;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 请求结束后隐藏加载框并分享，成功时带上分享图片
 */
class CyzsDataLoadCallback extends JsonResponseHandler {

    final CyzsWebActivity activity;

    final HashMap params;

    CyzsDataLoadCallback(CyzsWebActivity activity, HashMap params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void onSuccess(JSONObject response) {
        // The caller's map is changed in place, so the "image" entry stays in params after the
        // share.
        params.put("image", activity.shareImage);
        activity.runOnUiThread(new CyzsDataUiTask(this));
    }

    @Override
    public void onFailure(Throwable e, String errorResponse) {
        activity.hideLoading();
        SinaSsoHelper.shareToWeb(params, new CyzsDataRetryCallback(this));

    }

    @Override
    public void onNetworkError(NetworkErrorException e) {
        activity.hideLoading();
        SinaSsoHelper.shareToWeb(params, new CyzsDataSaveRetryCallback(this));

    }


}
