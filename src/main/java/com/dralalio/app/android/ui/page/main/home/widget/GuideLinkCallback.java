/*
 * Receives the reply to the guide link report sent by GuideLinkClickListener; success and failure
 * are both ignored, and the stored listener is not read.
 */
package com.dralalio.app.android.ui.page.main.home.widget;

import org.json.JSONObject;

import com.dralalio.app.android.controller.JsonResponseHandler;

class GuideLinkCallback extends JsonResponseHandler  {

    final GuideLinkClickListener listener;

    GuideLinkCallback(GuideLinkClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(JSONObject response) {

    }

    @Override
    public void onFailure(Throwable error, String content) {

    }
}
