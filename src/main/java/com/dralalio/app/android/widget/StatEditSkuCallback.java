/*
 * Response handler for the edit-click statistic sent by EditSkuClickListener. Success only writes
 * a debug log line, and failure is ignored.
 */
package com.dralalio.app.android.widget;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.LogUtil;

import org.json.JSONObject;

class StatEditSkuCallback extends JsonResponseHandler {
    final EditSkuClickListener parent;

    StatEditSkuCallback(EditSkuClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(JSONObject response) {
        LogUtil.debug("---> 统计购物车编辑点击次数");
    }

    @Override
    public void onFailure(Throwable error, String errMsg) {

    }
}
