/*
 * Reply handler for the what-to-wear entry count statistic. Success only writes a debug log and
 * failure is ignored, so nothing on screen depends on this request.
 */
package com.dralalio.app.android.ui.page.tomorrow;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.LogUtil;

import org.json.JSONObject;

class WhatToWearStatsCallback extends JsonResponseHandler {
    final WhatToWearActivity activity;

    WhatToWearStatsCallback(WhatToWearActivity whatToWearActivity) {
        activity = whatToWearActivity;
    }

    @Override
    public void onSuccess(JSONObject response) {
        LogUtil.debug("---> 统计明天穿什么的进入次数");
    }

    @Override
    public void onFailure(Throwable error, String content) {
    }
}
