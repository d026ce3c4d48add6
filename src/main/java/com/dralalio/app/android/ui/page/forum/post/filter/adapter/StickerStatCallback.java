/*
 * Receives the reply to the sticker-click statistics call. Success writes one debug log line and
 * failure does nothing, so the sticker is shown whatever the outcome of the report.
 */
package com.dralalio.app.android.ui.page.forum.post.filter.adapter;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.LogUtil;

import org.json.JSONObject;

class StickerStatCallback extends JsonResponseHandler {
    final StickerClickListener parent;

    StickerStatCallback(StickerClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(JSONObject response) {
        LogUtil.debug("---> 统计编辑图片贴纸点击次数");
    }

    @Override
    public void onFailure(Throwable e, String errorMsg) {

    }
}
