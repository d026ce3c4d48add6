/*
 * Handles the statistics call sent when a chooser row opens the large image viewer. Success only
 * writes a debug log and failure is ignored, so the stat has no visible effect.
 */
package com.dralalio.app.android.ui.page.suit.chooser;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.LogUtil;

import org.json.JSONObject;

class ImageClickStatCallback extends JsonResponseHandler {
    final ShowImageClickListener parent;

    ImageClickStatCallback(ShowImageClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(JSONObject result) {
        LogUtil.debug("---> 统计点击SKU查看大图的次数和人数(1)");
    }

    @Override
    public void onFailure(Throwable error, String content) {

    }
}
