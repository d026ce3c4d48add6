/*
 * Receives the server reply to an advert click report. It writes a debug line only on a reply that
 * reports success and ignores failures.
 */
package com.dralalio.app.android.ui.page.shopping.home.widget;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.LogUtil;

import org.json.JSONObject;

class TodayAdvertCallback extends JsonResponseHandler {
    final TodayAdvertClickListener owner;

    TodayAdvertCallback(TodayAdvertClickListener clickListener) {
        this.owner = clickListener;
    }

    @Override
    public void onFailure(Throwable throwable, String message) {
    }

    @Override
    public void onSuccess(JSONObject response) {
        JSONObject data = response.optJSONObject("data");
        // optJSONObject returns null when "data" is missing or is not an object, and optBoolean
        // defaults to false, so a malformed reply logs nothing.
        if (data != null && data.optBoolean("success")) {
            LogUtil.debug("---> 搭配顶部-广告点击成功");
        }
    }
}
