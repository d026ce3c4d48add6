/*
 * Response handler passed with the banner click statistics request. It keeps the listener that
 * sent the request, and its success and failure hooks have empty bodies, so the response is
 * ignored.
 */
package com.dralalio.app.android.ui.page.forum.home;

import com.dralalio.app.android.controller.JsonResponseHandler;

import org.json.JSONObject;

class AdvertClickCallback extends JsonResponseHandler {

    final BannerClickListener listener;

    AdvertClickCallback(BannerClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(JSONObject response) {

    }

    @Override
    public void onFailure(Throwable error, String errorMsg) {

    }
}
