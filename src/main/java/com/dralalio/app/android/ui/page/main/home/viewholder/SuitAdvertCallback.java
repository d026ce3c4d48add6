/*
 * Receives the reply to the advert click stat and holds the AdvertClickListener that sent the
 * request. The success and failure bodies are empty, so nothing follows from the reply.
 */
package com.dralalio.app.android.ui.page.main.home.viewholder;

import org.json.JSONObject;

import com.dralalio.app.android.controller.JsonResponseHandler;

class SuitAdvertCallback extends JsonResponseHandler {

    final AdvertClickListener mClickListener;

    SuitAdvertCallback(AdvertClickListener l) {
        mClickListener = l;
    }

    @Override
    public void onSuccess(JSONObject response) {
    }

    @Override
    public void onFailure(Throwable error, String content) {
    }
}
