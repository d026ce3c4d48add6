/*
 * Receives the result of the media click statistics request. Both handlers are empty, so success
 * and failure are ignored.
 */
package com.dralalio.app.android.adapter;

import org.json.JSONObject;

import com.dralalio.app.android.controller.JsonResponseHandler;

class FashionRequestCallback extends JsonResponseHandler {
    final FashionMediaClickListener owner;

    FashionRequestCallback(FashionMediaClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(JSONObject obj) {

    }

    @Override
    public void onFailure(Throwable e, String errorMsg) {

    }
}
