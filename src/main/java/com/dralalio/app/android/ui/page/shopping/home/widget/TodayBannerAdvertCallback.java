/*
 * Response handler for the advert-click report sent by TodayBannerClickListener. It writes a debug
 * log only when the response's data object has success set to true, and ignores failures.
 */
package com.dralalio.app.android.ui.page.shopping.home.widget;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.LogUtil;

import org.json.JSONObject;

class TodayBannerAdvertCallback extends JsonResponseHandler {
    final TodayBannerClickListener parent;

    TodayBannerAdvertCallback(TodayBannerClickListener p) {
        this.parent = p;
    }

    @Override
    public void onSuccess(JSONObject response) {
        JSONObject data = response.optJSONObject("data");
        // optJSONObject and optBoolean return null and false for missing keys, so a malformed
        // reply only skips the log.
        if (data != null && data.optBoolean("success")) {
            LogUtil.debug("---> 搭配顶部-广告点击成功");
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
    }
}
