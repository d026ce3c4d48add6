/*
 * Handles the response to the exit statistic. On success it logs the step's server value,
 * re-reading stepLay at that moment instead of keeping the value that was sent. Failures are
 * ignored.
 */
package com.dralalio.app.android.ui.page.collocation;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.LogUtil;

import org.json.JSONObject;

class ResetStatCallback extends JsonResponseHandler {
    final ResetConfirmListener parent;

    ResetStatCallback(ResetConfirmListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(JSONObject response) {

        LogUtil.debug("统计：从哪一步退出定制搭配："
                        + parent.activity.toServerType(parent.activity.stepLay.getCurrentStep())
        );
    }

    @Override
    public void onFailure(Throwable ex, String error_msg) {

    }
}
