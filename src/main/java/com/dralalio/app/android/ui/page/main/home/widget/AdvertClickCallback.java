/*
 * Receives the reply to the banner statistics request sent by AdvertClickListener; success and
 * failure are both ignored, and the stored listener is not read.
 */
package com.dralalio.app.android.ui.page.main.home.widget;

import org.json.JSONObject;

import com.dralalio.app.android.controller.JsonResponseHandler;

class AdvertClickCallback extends JsonResponseHandler {

    final AdvertClickListener listener;

    AdvertClickCallback(AdvertClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(JSONObject response) {

    }

    @Override
    public void onFailure(Throwable error, String content) {

    }
}
