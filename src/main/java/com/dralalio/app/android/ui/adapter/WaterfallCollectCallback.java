/*
 * Carries the server response of the collect statistics request sent by
 * WaterfallCollectClickListener, and keeps the listener that created it.
 */
package com.dralalio.app.android.ui.adapter;

import org.json.JSONObject;

import com.dralalio.app.android.controller.JsonResponseHandler;

class WaterfallCollectCallback extends JsonResponseHandler {

    final WaterfallCollectClickListener clickListener;

    WaterfallCollectCallback(WaterfallCollectClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onFailure(Throwable throwable, String content) {
    }

    @Override
    public void onSuccess(JSONObject json) {
    }
}
