/*
 * Callback for a tag-statistics request that keeps the RequestParams that were sent, so a
 * successful reply can be logged with them via toString(). A failed request is ignored.
 */
package com.dralalio.app.android.controller;

import com.loopj.android.http.RequestParams;
import com.dralalio.app.android.utils.LogUtil;

import org.json.JSONObject;

class TagStatHandler extends JsonResponseHandler {
    final StatisticsController statisticsController;
    final RequestParams params;

    TagStatHandler(StatisticsController statisticsController, RequestParams params) {
        super();
        this.statisticsController = statisticsController;
        this.params = params;
    }

    @Override
    public void onSuccess(JSONObject result) {
        // params must be non-null, since toString() is called on it directly.
        LogUtil.debug("标签统计成功 " + "params:" + params.toString());
    }

    @Override
    public void onFailure(Throwable throwalbe, String errorMsg) {

    }
}
