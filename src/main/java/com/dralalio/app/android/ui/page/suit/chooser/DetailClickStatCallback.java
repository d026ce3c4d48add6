/*
 * Handles the statistics call sent when a chooser row opens the goods detail page. Success only
 * writes a debug log and failure is ignored, so the stat never affects the screen.
 */
package com.dralalio.app.android.ui.page.suit.chooser;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.LogUtil;

import org.json.JSONObject;

class DetailClickStatCallback extends JsonResponseHandler {
    final OpenDetailClickListener parent;

    DetailClickStatCallback(OpenDetailClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(JSONObject result) {
        LogUtil.debug("---> 统计从搭配选择SKU页点击进入商品详情页的次数");
    }

    @Override
    public void onFailure(Throwable error, String content) {

    }
}
