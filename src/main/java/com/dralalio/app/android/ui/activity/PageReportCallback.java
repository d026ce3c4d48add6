package com.dralalio.app.android.ui.activity;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.LogUtil;

import org.json.JSONObject;

/**
 * Logs the outcome of the page duration report; a failed report is not retried.
 */
class PageReportCallback extends JsonResponseHandler {
    final BaseActivity activity;

    PageReportCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject json) {
        LogUtil.debug("统计页面时长成功------->" + activity.getPageTypeId());
    }

    @Override
    public void onFailure(Throwable error, String content) {
        LogUtil.debug("统计页面时长失败------->" + activity.getPageTypeId());
    }
}
