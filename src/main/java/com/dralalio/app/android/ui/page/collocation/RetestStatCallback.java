/*
 * Callback for the retest click statistic; success only logs the progress of the step the activity
 * is on, read through the dialog listener.
 */
package com.dralalio.app.android.ui.page.collocation;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.LogUtil;

import org.json.JSONObject;

class RetestStatCallback extends JsonResponseHandler {

    private final RetestDialogListener listener;

    RetestStatCallback(RetestDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(JSONObject rsp) {
        LogUtil.debug("统计：从哪一步退出定制搭配：" + listener.activity.mapStepToProgress(listener.activity.stepLay.getCurrentStep()));
    }

    @Override
    public void onFailure(Throwable error, String content) {

    }
}
