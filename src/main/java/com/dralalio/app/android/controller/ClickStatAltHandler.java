/*
 * Response callback for a click-statistics request. It keeps the type, subType and subTypeId it
 * was built with, so a successful reply can be logged with them. A failed reply is ignored.
 */
package com.dralalio.app.android.controller;

import com.dralalio.app.android.utils.LogUtil;

import org.json.JSONObject;

class ClickStatAltHandler extends JsonResponseHandler {
    final StatisticsController statisticsController;
    final int type;
    final String subType;
    final String subTypeId;

    ClickStatAltHandler(StatisticsController statisticsController, int type, String subType, String subTypeId) {
        super();
        this.statisticsController = statisticsController;
        this.type = type;
        this.subType = subType;
        this.subTypeId = subTypeId;
    }

    @Override
    public void onSuccess(JSONObject result) {
        // Only logs; the result body is never read.
        LogUtil.debug("点击统计成功 " + "type:" + type + ",subType:" + subType + ",subTypeId:" + subTypeId);
    }

    @Override
    public void onFailure(Throwable throwalbe, String errorMsg) {

    }
}
