/*
 * Callback for a read-depth statistics report. It holds the numeric subType and a JSON subTypeId
 * so a successful report can be logged with both. Failures are ignored.
 */
package com.dralalio.app.android.controller;

import com.dralalio.app.android.utils.LogUtil;

import org.json.JSONObject;

class ReadDepthStatHandler extends JsonResponseHandler {
    final StatisticsController statisticsController;
    final int subType;
    final JSONObject subTypeId;

    ReadDepthStatHandler(StatisticsController statisticsController, int subType, JSONObject subTypeId) {
        super();
        this.statisticsController = statisticsController;
        this.subType = subType;
        this.subTypeId = subTypeId;
    }

    /**
     * 上报成功后输出日志
     */
    @Override
    public void onSuccess(JSONObject result) {
        // subTypeId must be non-null here, since toString() is called on it directly.
        LogUtil.debug("灵感阅读深度统计: subType：" + subType + "，subTypeId：" + subTypeId.toString());
    }

    @Override
    public void onFailure(Throwable throwalbe, String errorMsg) {

    }
}
