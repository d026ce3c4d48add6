/*
 * Response handler bound to a DetailLinkClickListener; both callbacks have empty bodies, so a
 * reply, successful or failed, leaves all state as it was.
 */
package com.dralalio.app.android.ui.page.suit.detail;

import org.json.JSONObject;

import com.dralalio.app.android.controller.JsonResponseHandler;

class DetailDataCallback extends JsonResponseHandler {
    final DetailLinkClickListener outer;

    DetailDataCallback(DetailLinkClickListener widget) {
        this.outer = widget;
    }

    @Override
    public void onSuccess(JSONObject result){
    }

    @Override
    public void onFailure(Throwable e, String errorResponse) {
    }
}
