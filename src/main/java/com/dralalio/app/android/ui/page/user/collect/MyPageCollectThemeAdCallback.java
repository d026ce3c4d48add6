/*
 * Handles the JSON reply to a theme-page ad click request. It logs a debug line only when the
 * reply's data object has success set to true. Failures are ignored.
 */
package com.dralalio.app.android.ui.page.user.collect;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.LogUtil;

import org.json.JSONObject;

// 广告点击回调
class MyPageCollectThemeAdCallback extends JsonResponseHandler {
    final MyPageCollectThemeFragment fragment;

    MyPageCollectThemeAdCallback(MyPageCollectThemeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(JSONObject object) {
        // optJSONObject yields null when data is missing or not an object, hence the null check.
        JSONObject data = object.optJSONObject("data");
        if (data != null && data.optBoolean("success")) {
            LogUtil.debug("---> 媒体主题连接模式-广告点击成功");
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {

    }
}
