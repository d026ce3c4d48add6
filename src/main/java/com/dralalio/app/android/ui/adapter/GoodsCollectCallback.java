/*
 * Carries the server response of the statistics request that GoodsCollectClickListener sends when
 * goods are collected, and keeps a reference to the listener that created it.
 */
package com.dralalio.app.android.ui.adapter;

import org.json.JSONObject;

import com.dralalio.app.android.controller.JsonResponseHandler;

class GoodsCollectCallback extends JsonResponseHandler {

    /**
     * The click listener whose statistics request this handler answers; it is set once in the
     * constructor.
     */
    final GoodsCollectClickListener clickListener;

    GoodsCollectCallback(GoodsCollectClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onFailure(Throwable throwable, String content) {

    }

    @Override
    public void onSuccess(JSONObject json) {

    }
}
