/*
 * Handles a JSON reply for ThemeActivity: a data object whose success flag is true only writes a
 * debug log line, and any failure is ignored.
 */
package com.dralalio.app.android.ui.activity;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.LogUtil;

import org.json.JSONObject;

class ThemeAdClickCallback extends JsonResponseHandler {

    final ThemeActivity activity;

    ThemeAdClickCallback(ThemeActivity themeactivity) {
        activity = themeactivity;
    }

    @Override
    public void onSuccess(JSONObject jsonobject) {
        // A missing data object or success key reads as false, so nothing is logged.
        JSONObject data = jsonobject.optJSONObject("data");
        if(data != null && data.optBoolean("success")) {
            LogUtil.debug("---> 媒体主题连接模式-广告点击成功");
        }
    }

    /**
     * Failure changes nothing on the activity and shows nothing to the user.
     */
    @Override
    public void onFailure(Throwable throwable, String s) {
    }
}
