/*
 * Handles the reply to an ad click report. It logs a debug line only when the reply's data.success
 * is true, and it drops failures silently.
 */
package com.dralalio.app.android.ui.page.fashion.list;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.LogUtil;

import org.json.JSONObject;

// 打点
class AdClickCallback extends JsonResponseHandler {

    final MediaListFragment fragment;

    AdClickCallback(MediaListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        // A null reply, or a reply without a data object, skips logging instead of throwing.
        JSONObject dataObj = jsonObject == null ? null : jsonObject.optJSONObject("data");
        if (dataObj != null && dataObj.optBoolean("success")) {
            LogUtil.debug("---> 媒体主题连接模式-广告点击成功");
        }
    }

    @Override
    public void onFailure(Throwable t, String strMsg) {

    }
}
