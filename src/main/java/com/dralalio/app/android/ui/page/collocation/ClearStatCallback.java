/*
 * Handles the response of the statistic request sent by ClearDialogListener. Success only writes a
 * debug log and failure does nothing, so the statistic never changes what the user sees.
 */
package com.dralalio.app.android.ui.page.collocation;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.LogUtil;

import org.json.JSONObject;

class ClearStatCallback extends JsonResponseHandler {
    final ClearDialogListener owner;

    ClearStatCallback(ClearDialogListener target) {
        owner = target;
    }

    @Override
    public void onSuccess(JSONObject response) {
        LogUtil.debug("统计：搭配报告进去定制搭配");
    }

    @Override
    public void onFailure(Throwable ex, String error_msg) {

    }
}
