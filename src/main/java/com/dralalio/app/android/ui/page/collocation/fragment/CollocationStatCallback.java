/*
 * Handles the reply to the statistics click sent when the test dialog is confirmed. A success only
 * writes a debug log line, and a failure is ignored with no action.
 */
package com.dralalio.app.android.ui.page.collocation.fragment;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.LogUtil;

import org.json.JSONObject;

class CollocationStatCallback extends JsonResponseHandler {
    final DialogConfirmCallback parent;

    CollocationStatCallback(DialogConfirmCallback parent) {
        super();
        this.parent = parent;
    }

    @Override
    public void onSuccess(JSONObject jo) {
        LogUtil.debug("统计：搭配报告进去定制搭配");
    }

    @Override
    public void onFailure(Throwable error, String message) {
    }
}
