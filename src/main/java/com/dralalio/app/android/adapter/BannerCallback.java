/*
 * Response handler for the banner click statistics request; both callbacks are empty, so success
 * and failure are ignored alike.
 */
package com.dralalio.app.android.adapter;

import com.dralalio.app.android.controller.JsonResponseHandler;

import org.json.JSONObject;

class BannerCallback extends JsonResponseHandler {
    final BannerClickListener parent;

    BannerCallback(BannerClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(JSONObject response) {

    }

    @Override
    public void onFailure(Throwable error, String content) {

    }
}
