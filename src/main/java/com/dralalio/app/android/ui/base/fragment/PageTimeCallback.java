/*
 * Response handler for a page-duration report that only logs success or failure together with the
 * fragment's page type id; the response body and the error are not used.
 */
package com.dralalio.app.android.ui.base.fragment;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.LogUtil;

import org.json.JSONObject;

/**
 * Logs the result of reporting the page duration.
 */
class PageTimeCallback extends JsonResponseHandler {
    final BaseFragment fragment;

    PageTimeCallback(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(JSONObject response) {
        LogUtil.debug("统计页面时长成功------->" + fragment.getPageTypeId());
    }

    @Override
    public void onFailure(Throwable error, String content) {
        LogUtil.debug("统计页面时长失败------->" + fragment.getPageTypeId());
    }
}
