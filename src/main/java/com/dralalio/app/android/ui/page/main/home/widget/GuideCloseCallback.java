/*
 * Receives the reply to the guide close report sent by GuideCloseListener; success and failure are
 * both ignored, and the stored listener is not read.
 */
package com.dralalio.app.android.ui.page.main.home.widget;

import org.json.JSONObject;

import com.dralalio.app.android.controller.JsonResponseHandler;

class GuideCloseCallback extends JsonResponseHandler {

    final GuideCloseListener listener;

    GuideCloseCallback(GuideCloseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(JSONObject response) {

    }

    @Override
    public void onFailure(Throwable error, String content) {

    }
}
