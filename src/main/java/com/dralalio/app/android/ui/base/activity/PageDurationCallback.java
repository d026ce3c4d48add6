/*
 * Response handler for the page duration report. It only logs, with the activity's page type id,
 * whether the report succeeded or failed; the response body and error are not read.
 */
package com.dralalio.app.android.ui.base.activity;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.LogUtil;

import org.json.JSONObject;

class PageDurationCallback extends JsonResponseHandler {
    final BaseActivity activity;

    PageDurationCallback(BaseActivity activity) {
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
