/*
 * Handles the reply to a data merge request. Success sets the static flag
 * AppContext.isNeedUpdateUserData, and failure only logs, printing null when no error object is
 * given.
 */
package com.dralalio.app.android;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.LogUtil;

import org.json.JSONObject;

class DataMergeCallback extends JsonResponseHandler {
    final AppContext appContext;

    DataMergeCallback(AppContext appContext) {
        this.appContext = appContext;
    }

    @Override
    public void onSuccess(JSONObject response) {
        AppContext.isNeedUpdateUserData = true;
        LogUtil.debug("dataMergeIn server 转移成功!");
    }

    @Override
    public void onFailure(Throwable error, String content) {
        LogUtil.debug("dataMergeIn server 转移失败! error msg = " + (error == null ? null : error.getMessage()) + ", result = " + content);
    }
}
