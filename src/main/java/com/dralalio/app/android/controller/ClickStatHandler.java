/*
 * Callback for a click-statistics request that remembers the type, subType and subTypeId passed at
 * construction. On success it writes them to the debug log; on failure it does nothing.
 */
package com.dralalio.app.android.controller;

import com.dralalio.app.android.utils.LogUtil;

import org.json.JSONObject;

class ClickStatHandler extends JsonResponseHandler {
    final StatisticsController statisticsController;
    final int type;
    final String subType;
    final String subTypeId;

    ClickStatHandler(StatisticsController statisticsController, int type, String subType, String subTypeId) {
        super();
        this.statisticsController = statisticsController;
        this.type = type;
        this.subType = subType;
        this.subTypeId = subTypeId;
    }

    @Override
    public void onSuccess(JSONObject result) {
        // The reply payload itself is not inspected.
        LogUtil.debug("点击统计成功 " + "type:" + type + ",subType:" + subType + ",subTypeId:" + subTypeId);
    }

    @Override
    public void onFailure(Throwable throwalbe, String errorMsg) {

    }
}
